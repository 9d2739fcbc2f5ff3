package app.json;

import encoding.EncoderException;

import encoding.StructEncoder;

import encoding.StructEncoderContext;

/** Fallback encoder for types without a registered encoder; always throws. */
public final class UnknownTypeEncoder implements StructEncoder<Object> {
    @Override
    public void encode(Object obj, StructEncoderContext context) {
        // obj must not be null; a null obj gives a NullPointerException instead of an
        // EncoderException.
        throw new EncoderException(
                "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
