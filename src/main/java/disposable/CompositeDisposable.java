/*
 * Holds a set of Disposable resources that are disposed together, and refuses new ones once it has
 * been disposed. add, remove and dispose first read the volatile disposed flag as a fast path,
 * then recheck it under the instance lock before touching the set. The set is created lazily on
 * the first add. dispose detaches the set under the lock and disposes the members outside it, so
 * member callbacks run without the lock held. Failures from members are gathered and rethrown
 * after every member has been tried.
 */
package disposable;

import exceptions.CompositeException;
import plugins.RxJavaPlugins;
import util.ExceptionHelper;
import util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Once true, it never goes back to false. It is read without locking and written only inside
     * synchronized(this).
     */
    public volatile boolean disposed;
    /**
     * Null until the first successful add, and null again after dispose.
     */
    public OpenHashSet<Disposable> resources;

    @Override
    public final boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet hashSet = this.resources;
                    if (hashSet == null) {
                        hashSet = new OpenHashSet();
                        this.resources = hashSet;
                    }
                    hashSet.add(disposable);
                    return true;
                }
            }
        }
        // A container that is already disposed disposes the incoming resource at once and returns
        // false, so a resource added late is still released.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final boolean removeAndDispose(Disposable disposable) {
        // Disposes only what was actually removed. A resource that is not in the set, or any
        // resource once the container is disposed, is left alone and false is returned.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet hashSet = this.resources;
            if (hashSet != null) {
                Object[] keys = hashSet.keys;
                int mask = hashSet.mask;
                // Looks up the entry by open addressing directly on the set's arrays. The hash is
                // mixed and masked to a start slot, then probing moves one slot at a time,
                // wrapping through the mask, until it finds the entry or an empty slot.
                int hash = disposable.hashCode() * -1640531527;
                int pos = (hash ^ (hash >>> 16)) & mask;
                Object current = keys[pos];
                if (current == null) {
                    return false;
                } else if (current.equals(disposable)) {
                    hashSet.removeEntry(pos, mask, keys);
                    return true;
                } else {
                    // linear probing until the entry or an empty slot is found
                    while (true) {
                        pos = (pos + 1) & mask;
                        Object candidate = keys[pos];
                        if (candidate == null) {
                            return false;
                        }
                        if (candidate.equals(disposable)) {
                            hashSet.removeEntry(pos, mask, keys);
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    @Override
    public final void dispose() {
        OpenHashSet hashSet;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            hashSet = this.resources;
            // Clearing the field inside the lock means a second dispose, or a racing add or
            // remove, never sees the old set.
            this.resources = null;
        }
        if (hashSet != null) {
            List<Throwable> list = null;
            // keys includes empty null slots, which the instanceof test skips.
            for (Object obj : hashSet.keys) {
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable th) {
                        // Fatal throwables are rethrown at once and stop the loop. Other
                        // throwables are collected so the remaining members still get disposed.
                        RxJavaPlugins.throwIfFatal(th);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(th);
                    }
                }
            }
            // A single failure is rethrown on its own, wrapped in a RuntimeException if it is
            // checked. Two or more are thrown together in a CompositeException.
            if (list != null) {
                if (list.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(list.get(0));
                }
                throw new CompositeException(list);
            }
        }
    }
}
