/*
 * Writes a String value through the context as a JSON string.
 */
package app.json;

import encoding.PrimitiveEncoder;

import encoding.PrimitiveEncoderContext;

import java.io.IOException;

/** The String encoder. */
public final class StringEncoder implements PrimitiveEncoder<Object> {
    @Override
    public void encode(Object obj, PrimitiveEncoderContext context) throws IOException {
        // A non-String argument throws ClassCastException.
        String str = (String) obj;
        context.valueString(str);
    }
}
