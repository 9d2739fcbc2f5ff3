/*
 * Wraps one JsonDataEncoder in a final field.
 */
package app.json;

public final class JsonEncoderHolder {
    public final JsonDataEncoder encoder;

    public JsonEncoderHolder(JsonDataEncoder encoder) {
        this.encoder = encoder;
    }
}
