/*
 * Declares one operation, abort, with no arguments or result.
 */
package diskcache;

public interface Abortable {
  void abort();
}
