/*
 * Wraps a cache entry's sink and, on its first close, releases the entry's open count under the
 * cache lock.
 */
package diskcache;

import java.io.IOException;

import stream.DelegatingSink;
import stream.Sink;

public final class EditSink extends DelegatingSink {
  public EditSink(Sink sink, final DiskCache cache, final DiskCache.Entry entry) {
    super(sink);
    this.delegate = sink;
    this.cache = cache;
    this.entry = entry;
  }

  @Override
  public final void close() throws IOException {
    super.close();
    // The flag makes repeated close calls decrement openCount only once, though each call still
    // closes the delegate.
    if (!this.closed) {
      this.closed = true;
      final DiskCache cache = this.cache;
      final DiskCache.Entry entry = this.entry;
      // Locking on the cache makes the decrement and the pendingRemoval check a single step.
      synchronized(cache) {
        // The last sink to close finishes a removal that was deferred while it was open
        if (--entry.openCount == 0 && entry.pendingRemoval) {
          cache.removeEntry(entry);
        }

      }
    }
  }

  public final DiskCache.Entry entry;
  public final DiskCache cache;
  public boolean closed;
  public final Sink delegate;
}
