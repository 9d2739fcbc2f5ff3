/*
 * Exposes the main-thread scheduler. It is built once, during class initialization, by calling
 * MainSchedulerCallable, which reads MainSchedulerHolder's Handler on the main Looper.
 */
package mainthread.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.core.Scheduler;

public final class Schedulers {

    public static final Scheduler scheduler;

    static {
        MainSchedulerCallable callable = new MainSchedulerCallable();
        Scheduler mainScheduler;
        try {
            mainScheduler = callable.call();
            // A null result or any thrown error is rethrown through ExceptionHelper.wrapOrThrow,
            // so class initialization fails instead of leaving scheduler null.
            if (mainScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        scheduler = mainScheduler;
    }

    public static final class MainSchedulerHolder {
        public static final HandlerScheduler mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

}
