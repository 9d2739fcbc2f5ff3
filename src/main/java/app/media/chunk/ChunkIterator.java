package app.media.chunk;

import java.util.NoSuchElementException;

/** An iterator for media chunks. */
public interface ChunkIterator {

  /** Chunk iterator that does not contain any chunks. */
  ChunkIterator EMPTY_ITERATOR =
      new ChunkIterator() {
        // Both time getters always throw, since this iterator never has a current chunk; callers
        // must get true from next() first.
        @Override
        public long getStartTimeUs() {
          throw new NoSuchElementException();
        }

        @Override
        public long getEndTimeUs() {
          throw new NoSuchElementException();
        }

        @Override
        public boolean next() {
          // Always false, so no chunk ever becomes current.
          return false;
        }
      };

  /** Returns the start time of the current chunk. */
  long getStartTimeUs();

  /** Returns the end time of the current chunk. */
  long getEndTimeUs();

  /** Advances to the next chunk, returning whether there is one. */
  boolean next();
}
