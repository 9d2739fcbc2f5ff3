/*
 * Reads float preferences from a private preferences file whose name is derived from the app's
 * package name.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.lifecycle.LifecycleApplication;

import java.nio.charset.StandardCharsets;

public final class SharedPrefsUtil {
    public static float
    getFloatPref(LifecycleApplication context, String key, float value) {
        SharedPreferences src = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
        // The contains check returns the caller's default for missing keys; a stored value of
        // another type makes getFloat throw ClassCastException.
        return src.contains(key)
                ? src.getFloat(key, value) : value;
    }

    public static String getPrefsName(LifecycleApplication context) {
        String packageName = context.getPackageName();
        // XOR-decode the preferences file suffix
        byte[] suffix = {};
        byte[] mask = {};
        for (int i = 0, j = 0; i < suffix.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            suffix[i] ^= mask[j];
        }
        // The name is the package name followed by the decoded suffix; the mask index restarts
        // after 8 positions.
        return packageName + new String(suffix, StandardCharsets.UTF_8);
    }
}
