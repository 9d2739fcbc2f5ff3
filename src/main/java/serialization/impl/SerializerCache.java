/*
 * Concurrent cache that maps lists of type parameters to a Result of a serializer. Because the
 * value is a Result, a failure can be stored alongside a success.
 */
package serialization.impl;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.reflect.KTypeParameter;
import serialization.BidirectionalSerializer;

public final class SerializerCache<T> {
    public final ConcurrentHashMap<List<KTypeParameter>, Result<BidirectionalSerializer<T>>> cache;

    public SerializerCache() {
        this.cache = new ConcurrentHashMap<>();
    }
}
