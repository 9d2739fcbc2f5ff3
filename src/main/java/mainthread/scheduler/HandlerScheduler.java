/*
 * Runs RxJava work on an Android Handler's thread. Each task is wrapped in a HandlerDisposable and
 * posted as a Message with that wrapper as its callback. Cancelling a task removes that callback
 * from the Handler. Workers also tag their messages with themselves, so one dispose() drops all of
 * that worker's pending tasks. When async is set, messages are marked asynchronous, so sync
 * barriers in the Looper do not hold them back.
 */
package mainthread.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;
    /**
     * The only constructor sets this to true, and the scheduler passes it on to every worker it
     * creates.
     */
    public final boolean async;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        this.async = true;
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    @SuppressLint("NewApi")
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        HandlerDisposable handlerDisposable = new HandlerDisposable(handler, run);

        Message message = Message.obtain(handler, handlerDisposable);

        if (async) {
            message.setAsynchronous(true);
        }

        // unit.toMillis truncates, so a delay of 500 microseconds is posted with a 0 ms delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return handlerDisposable;
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * This is volatile because dispose() may run on a different thread from schedule(), which
         * reads the flag both before and after posting.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }

        @Override
        @SuppressLint("NewApi")
        public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // A disposed worker accepts no new work and hands back a no-op disposable, so nothing
            // is posted.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            HandlerDisposable handlerDisposable = new HandlerDisposable(handler, run);

            Message message = Message.obtain(handler, handlerDisposable);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(handlerDisposable);
                return EmptyDisposable.INSTANCE;
            }

            return handlerDisposable;
        }

        @Override
        public final void dispose() {
            disposed = true;

            // Removes every pending message whose obj is this worker, which covers each task
            // posted through schedule().
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }

    /**
     * Wraps a task so it can serve as a Message callback and can later be cancelled by identity
     * through removeCallbacks.
     */
    public static final class HandlerDisposable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed;

        public HandlerDisposable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }

        @Override
        public final void dispose() {
            // The callback is removed before the flag is set, so a task that has not started yet
            // will not run; a task that is already running is not interrupted.
            handler.removeCallbacks(this);

            disposed = true;
        }

        @Override
        public final void run() {
            // Errors thrown by the task go to RxJavaPlugins.onError instead of propagating into
            // the Handler's Looper.
            try {
                runnable.run();
            }
            catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }

}
