/*
 * Coroutine continuation that lets JsonTreeReader.readObject suspend while reading a JSON object
 * and resume where it stopped. Its fields hold the reader, the partly built map, the last key read
 * and the element state between suspensions. invokeSuspend records the resumed value, sets the
 * sign bit of the label, and calls readObject again with this continuation.
 */
package json;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import state.JsonElementState;

import java.util.LinkedHashMap;

@DebugMetadata(c = "kotlinx.serialization.json.internal.JsonTreeReader", f = "JsonTreeReader.kt", l = 23, m = "readObject")
public final class ReadObjectContinuation extends ContinuationImpl {
    public final JsonTreeReader owner;
    public int labelJsonTreeReader;
    public Object result;
    public JsonElementState continuationState;
    public JsonTreeReader reader;
    public LinkedHashMap map;
    public String lastKey;

    public ReadObjectContinuation(JsonTreeReader jsonTreeReader, Continuation<? super ReadObjectContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = jsonTreeReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelJsonTreeReader |= Integer.MIN_VALUE;
        return JsonTreeReader.readObject(this.owner, null, this);
    }
}
