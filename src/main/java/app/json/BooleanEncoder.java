/*
 * Writes a Boolean value through the context as a JSON boolean.
 */
package app.json;

import encoding.PrimitiveEncoder;

import encoding.PrimitiveEncoderContext;

import java.io.IOException;

/** The Boolean encoder. */
public final class BooleanEncoder implements PrimitiveEncoder<Object> {
    @Override
    public void encode(Object obj, PrimitiveEncoderContext context) throws IOException {
        // A non-Boolean argument throws ClassCastException, and a null one fails when unboxed.
        Boolean bool = (Boolean) obj;
        context.valueBoolean(bool);
    }
}
