/*
 * Does a task's work under the cache lock, and only while the cache is initialized and not closed.
 * It trims the cache to size and rebuilds the journal when needed, recording failures in flags
 * instead of throwing, and returns -1 on every path.
 */
package diskcache;

import java.io.IOException;

import stream.DiscardSink;
import stream.SinkUtils;
import tasks.Task;

public final class JournalCleanupTask extends Task {
  public JournalCleanupTask(final DiskCache cache, String name) {
    super(name, true);
    this.cache = cache;
  }

  @Override
  public final long runOnce() {
    DiskCache cache = this.cache;
    synchronized(cache) {
      if (cache.initialized && !cache.closed) {
        try {
          cache.trimToSize();
        } catch (IOException e) {
          cache.trimFailed = true;
        }

        try {
          if (cache.journalRebuildRequired()) {
            cache.rebuildJournal();
            cache.redundantOpCount = 0;
          }
        } catch (IOException e) {
          cache.rebuildFailed = true;
          DiscardSink raw = new DiscardSink();
          // After a failed rebuild, later journal writes go to a sink that discards them.
          cache.journalWriter = SinkUtils.buffer(raw);
        }

        return -1L;
      } else {
        return -1L;
      }
    }
  }

 public final DiskCache cache;
}
