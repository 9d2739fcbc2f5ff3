/*
 * Hashing and decryption helpers. digestHex turns a string into a hex digest. CipherHelper derives
 * a key from a phrase through hashKey and then buildKey, and decrypts Base64 text with decrypt or
 * an encrypted image file with decryptBitmap. Algorithm, transformation and charset names are
 * produced at call time, either by XORing byte arrays with a repeating mask or through
 * ByteDecoder.
 */
package app.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.lifecycle.LifecycleApplication;

import codec.ByteDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class HashUtils {

    /**
     * Returns the digest of the text's UTF-8 bytes as lowercase hex, or an empty string when the
     * algorithm is not available; a null text throws.
     */
    public static String digestHex(String text) {
        try {
            // XOR-decode the digest algorithm name
            byte[] algorithm = {};
            byte[] mask = {};
            for (int i = 0, j = 0; i < algorithm.length; i++, j++) {
                if (j >= mask.length) {
                    j = 0;
                }
                algorithm[i] ^= mask[j];
            }
            MessageDigest digest = MessageDigest.getInstance(new String(algorithm, StandardCharsets.UTF_8));
            digest.update(text.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff reads the byte as unsigned, 0 to 255, so -1 becomes 255 and
                // prints ff instead of a sign-extended ffffffff.
                String hex = Integer.toHexString(b & 0xff);
                // Values 0 to 15 give one digit, such as 10 giving a; the decoded padding string
                // is appended before that digit.
                if (hex.length() == 1) {
                    // XOR-decode the padding prefix
                    byte[] pad = {-126};
                    byte[] padMask = {};
                    for (int i = 0, j = 0; i < pad.length; i++, j++) {
                        if (j >= padMask.length) {
                            j = 0;
                        }
                        pad[i] ^= padMask[j];
                    }
                    builder.append(new String(pad, StandardCharsets.UTF_8));
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final static class CipherHelper {
        /**
         * Computed when CipherHelper is first used, so LifecycleApplication.instance must already
         * be set or class initialization fails.
         */
        public static final String packageKey = digestHex(LifecycleApplication.instance.getPackageName());


        /**
         * Hashes the phrase into a Base64 key, rebuilds the key bytes from it, decrypts the
         * unpadded Base64 input with the decoded transformation, and returns the plaintext in the
         * platform default charset. Any failure propagates to the caller.
         */
        public static String decrypt(String encrypted, String keyPhrase) throws Exception {
            String str = hashKey(keyPhrase);
            SecretKeySpec sKey = buildKey(str);
            // XOR-decode the cipher transformation
            byte[] transformation = {};
            byte[] mask = {};
            for (int i = 0, j = 0; i < transformation.length; i++, j++) {
                // The mask index restarts after 8 positions here, not at the mask's length.
                if (j >= 8) {
                    j = 0;
                }
                transformation[i] ^= mask[j];
            }
            Cipher cipher = Cipher.getInstance(new String(transformation, StandardCharsets.UTF_8));
            // No parameter spec is passed, so init uses only the key.
            cipher.init(Cipher.DECRYPT_MODE, sKey);
            byte[] decode = Base64.decode(encrypted, Base64.NO_PADDING);
            byte[] doFinal = cipher.doFinal(decode);
            return new String(doFinal);
        }

        public final static Bitmap decryptBitmap(File file, String keyPhrase) {
            InputStream inputStream = null;
            FileInputStream fileInputStream = null;
            Cipher cipher = null;
            try {
                SecretKeySpec sKey = buildKey(hashKey(keyPhrase));
                // XOR-decode the cipher transformation
                byte[] transformation = {};
                byte[] mask = {};
                for (int i = 0, j = 0; i < transformation.length; i++, j++) {
                    if (j >= 8) {
                        j = 0;
                    }
                    transformation[i] ^= mask[j];
                }
                cipher = Cipher.getInstance(new String(transformation, StandardCharsets.UTF_8));
                cipher.init(Cipher.DECRYPT_MODE, sKey);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            try {
                fileInputStream = new FileInputStream(file);
                inputStream = fileInputStream;
                inputStream = new CipherInputStream(inputStream, cipher);
                // File bytes are decrypted as they are read; decodeStream returns null when the
                // decrypted data is not a decodable image.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                try {
                    // Closing the CipherInputStream also closes the FileInputStream it wraps.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                        return null;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return null;
                    }
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                        return null;
                    } catch (IOException e22) {
                        e22.printStackTrace();
                        return null;
                    }
                }
                return null;
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e222) {
                        e222.printStackTrace();
                    }
                } else if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e2222) {
                        e2222.printStackTrace();
                    }
                }
                throw th;
            }
        }

        /**
         * Decodes the unpadded Base64 key text back to raw bytes and uses all of them as key
         * material under the decoded algorithm name.
         */
        public static SecretKeySpec buildKey(String hashedKey) {
            byte[] decodedKey = Base64.decode(hashedKey, Base64.NO_PADDING);
            // XOR-decode the key algorithm name
            byte[] algorithm = {};
            byte[] mask = {};
            for (int i = 0, j = 0; i < algorithm.length; i++, j++) {
                if (j >= mask.length) {
                    j = 0;
                }
                algorithm[i] ^= mask[j];
            }
            return new SecretKeySpec(decodedKey, 0, decodedKey.length, new String(algorithm, StandardCharsets.UTF_8));
        }

        /**
         * Digests the phrase's bytes and keeps the first 16 bytes, a 128-bit key, encoded as
         * unpadded Base64. Sixteen bytes give 22 characters (128 bits at 6 bits per character,
         * rounded up). If the digest were shorter, copyOf would pad it with zero bytes.
         */
        public static String hashKey(String keyPhrase) throws Exception {
            // The digest name and the charset for the phrase bytes both come from
            // ByteDecoder.decode.
            MessageDigest keyHasher = MessageDigest.getInstance(ByteDecoder.decode(new byte[]{}, new byte[]{}));
            keyHasher.update(keyPhrase.getBytes(ByteDecoder.decode(new byte[]{}, new byte[]{})));
            return Base64.encodeToString(Arrays.copyOf(keyHasher.digest(), 16), Base64.NO_PADDING);
        }
    }
}
