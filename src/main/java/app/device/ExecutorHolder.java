/*
 * Keeps the executor's sizing plus a lock for creating it. executor is volatile, so a thread that
 * sees it non-null also sees it fully built.
 */
package app.device;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the app's shared background executor; the application creates it on first use.
 */
public final class ExecutorHolder {
    public static final ExecutorHolder instance = new ExecutorHolder();

    public final Object lock = new Object();
    /**
     * Clamps the processor count to 2..4. On 8 cores the core size is 4 and the maximum 8; on 1
     * core they are 2 and 4.
     */
    public final int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 4));
    public final int maxPoolSize = corePoolSize * 2;
    public volatile ThreadPoolExecutor executor;
}
