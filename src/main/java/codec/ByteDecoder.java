package codec;

import java.nio.charset.StandardCharsets;

/**
 * Turns the stored byte tables into text. The tables of this copy are emptied, so the bytes are
 * returned as they are.
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
