/*
 * Supplies a fixed timeout to the ad loader through getTimeout. The constructor also builds label
 * by XOR-decoding bytes with a repeating 8-byte key.
 */
package ui.content;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import ads.loader.AdBooleanConfig;

public final class AdTimeoutConfig extends AdBooleanConfig {
    public final String label;
    public final long timeoutMillis;

    public AdTimeoutConfig() {
        // XOR-decode with a repeating 8-byte key; the result is unused
        byte[] unusedData = {};
        byte[] unusedKey = {};
        int index = 0;
        int keyIndex = 0;
        while (index < unusedData.length) {
            // Wraps the key index back to 0 so an 8-byte key covers data of any length; e.g. data
            // index 8 uses key index 0 and index 9 uses key index 1.
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            unusedData[index] ^= unusedKey[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(unusedData, charset);
        byte[] labelData = {};
        byte[] labelKey = {};
        int labelIndex = 0;
        int labelKeyIndex = 0;
        // Same decode as above, but this result is kept in label.
        while (labelIndex < labelData.length) {
            if (labelKeyIndex >= 8) {
                labelKeyIndex = 0;
            }
            labelData[labelIndex] ^= labelKey[labelKeyIndex];
            labelIndex++;
            labelKeyIndex++;
        }
        Charset labelCharset = StandardCharsets.UTF_8;
        label = new String(labelData, labelCharset);
        // 30000 ms, i.e. 30 seconds.
        timeoutMillis = 30000L;
    }

    @Override
    public long getTimeout() {
        return timeoutMillis;
    }
}
