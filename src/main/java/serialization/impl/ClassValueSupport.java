/*
 * Probes only once, during class initialization, and stores the answer in a static flag.
 */
package serialization.impl;

import kotlin.Result;
import kotlin.ResultKt;

public final class ClassValueSupport {

    // True when java.lang.ClassValue can be loaded on this runtime.
    public static final boolean hasClassValue;

    static {
        Object lookup;
        try {
            lookup = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            lookup = ResultKt.createFailure(e);
        }
        // Any throwable from the lookup becomes a Result.Failure and maps to false; a class that
        // loads successfully is replaced by true.
        if (!(lookup instanceof Result.Failure)) {
            lookup = Boolean.TRUE;
        }
        Boolean fallback = Boolean.FALSE;
        hasClassValue = (Boolean) (lookup instanceof Result.Failure ? fallback : lookup);
    }
}
