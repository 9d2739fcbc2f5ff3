/*
 * True only for a non-null string with a non-blank character; TextUtils.isEmpty rejects null
 * before trim runs.
 */
package util;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    /** A key or id is usable when it holds something besides blanks. */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && !value.trim().isEmpty();
    }
}
