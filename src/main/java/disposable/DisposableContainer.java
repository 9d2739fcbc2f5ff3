/*
 * Contract for a collection that tracks Disposable resources, letting callers add them, drop them,
 * or drop and dispose them in one step.
 */
package disposable;

public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean removeAndDispose(Disposable disposable);
}
