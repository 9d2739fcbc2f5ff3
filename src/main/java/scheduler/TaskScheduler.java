/*
 * An eager singleton holding one main-thread Handler and one cached thread pool. Every method
 * routes a Runnable to one of them.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad framework's one scheduler: delayed and posted work runs on the main thread, execute runs
 * on a shared background thread pool.
 */
public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    /**
     * Bound to the main looper, whatever thread first loads the class.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Threads are made on demand and reused when idle. Because they are daemons, they never keep
     * the JVM from exiting.
     */
    private final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ad-background");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the task on the main thread after the given delay in milliseconds. */
    public void schedule(long delayMillis, Runnable task) {
        if (task != null) {
            // Negative delays are clamped to 0, e.g. -500 runs as soon as possible.
            mainHandler.postDelayed(task, Math.max(0L, delayMillis));
        }
    }

    public void cancel(Runnable task) {
        if (task != null) {
            // Removes only pending posts of this same Runnable object.
            mainHandler.removeCallbacks(task);
        }
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public void post(Runnable task) {
        mainHandler.post(task);
    }

    /** Runs the task on a background thread. */
    public void execute(Runnable task) {
        background.execute(task);
    }
}
