// Stand-in for RxAndroid's AndroidSchedulers (an AAR only): the main-thread scheduler is the
// app's own copy of RxAndroid's HandlerScheduler in mainthread.scheduler.
package io.reactivex.rxjava3.android.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return mainthread.scheduler.Schedulers.scheduler;
    }
}
