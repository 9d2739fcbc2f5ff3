/*
 * Supplies the main-thread HandlerScheduler; reading the holder field creates that scheduler on
 * the first call.
 */
package mainthread.scheduler;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;

public final class MainSchedulerCallable implements Callable<Scheduler> {

    @Override
    public final Scheduler call() {
        return Schedulers.MainSchedulerHolder.mainScheduler;
    }
}
