/*
 * Disposable that runs a stored Runnable on dispose. The atomic reference itself holds the action
 * and becomes null once disposed.
 */
package disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    /**
     * The argument must be a Runnable or the cast throws. A null argument gives an instance that
     * already reports itself disposed.
     */
    public RunnableDisposable(Object runnable) {
        super((Runnable) runnable);
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        Runnable andSet;
        // getAndSet hands the action to only one of several racing callers, so it runs at most
        // once.
        if (get() == null || (andSet = getAndSet(null)) == null) {
            return;
        }
        andSet.run();
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
