/*
 * Supplies threads to the shared background executor.
 */
package app.device;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the shared executor's threads: numbered, background priority, not keeping the process
 * alive.
 */
public final class ExecutorThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter increments before use, so names run app-executor-1, app-executor-2 and so
        // on.
        Thread thread = new Thread(runnable, "app-executor-" + count.incrementAndGet());
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
