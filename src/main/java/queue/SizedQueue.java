/*
 * Adds size to a Disposable Queue whose element type is Object.
 */
package queue;

import disposable.Disposable;

public interface SizedQueue<T> extends Disposable, Queue<Object> {
  int size();
}
