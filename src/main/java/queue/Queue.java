/*
 * Declares offer, poll, isEmpty and clear; poll may throw any Throwable.
 */
package queue;

public interface Queue<T> {
  boolean offer(T item);

  T poll() throws Throwable;

  boolean isEmpty();

  void clear();
}
