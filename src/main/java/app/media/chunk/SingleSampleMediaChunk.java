package app.media.chunk;

import androidx.annotation.Nullable;

import extractor.DefaultExtractorInput;

import extractor.TrackOutput;

import http.error.DataSource;

import http.error.DataSourceUtil;

import http.error.DataSpec;

import http.error.StatsDataSource;

import java.io.IOException;

import media.Format;

import source.SampleQueue;

import util.Preconditions;

/** A media chunk that contains exactly one sample. */
public final class SingleSampleMediaChunk extends BaseMediaChunk {

  public final Format trackFormat;
  /** The index of the output track that the sample is written to. */
  public final int trackIndex;

  /**
   * Bytes already written to the track; a retried load resumes from this offset instead of writing
   * them again.
   */
  public long bytesLoaded;

  public boolean loadCompleted;

  /**
   * Creates the chunk.
   *
   * @param dataSpec The data to read for the chunk.
   * @param trackIndex The index of the output track that the sample is written to.
   * @param trackFormat The format given to the output track before the sample is written.
   */
  public SingleSampleMediaChunk(
      DataSource dataSource,
      DataSpec dataSpec,
      Format sampleFormat,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex,
      int trackIndex,
      Format trackFormat) {
    super(dataSource, dataSpec, sampleFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
    this.trackIndex = trackIndex;
    this.trackFormat = trackFormat;
  }

  // Loadable implementation

  @Override
  public void cancelLoad() {
    // Do nothing.
  }

  @Override
  public boolean isLoadFinished() {
    return loadCompleted;
  }

  @Override
  public void load() throws IOException {
    StatsDataSource dataSource = this.dataSource;
    ChunkOutput output = this.output;
    Preconditions.checkNotNull(output);
    SampleQueue[] audioTrackOutputs = output.sampleQueues;
    // Queues with a nonzero sample offset are reset to zero and flagged for a format adjustment;
    // queues already at zero are left alone.
    for (SampleQueue audioTrackOutput : audioTrackOutputs) {
      if (audioTrackOutput.sampleOffsetUs != 0) {
        audioTrackOutput.sampleOffsetUs = 0;
        audioTrackOutput.upstreamFormatAdjustmentRequired = true;
      }
    }
    TrackOutput trackOutput = output.track(trackIndex);
    trackOutput.format(trackFormat);

    try {
      long length = dataSource.open(dataSpec.subrange(bytesLoaded));
      // A length of -1 stays unknown; otherwise it becomes the end offset, e.g. 300 bytes
      // remaining after 200 loaded gives 500.
      if (length != -1) {
        length += bytesLoaded;
      }
      DefaultExtractorInput extractorInput = new DefaultExtractorInput(this.dataSource, bytesLoaded, length);
      int read = 0;
      // -1 marks the end of the input.
      while (read != -1) {
        bytesLoaded += read;
        // read is added only on the next pass, so the final -1 is never counted.
        read = trackOutput.sampleData(extractorInput, Integer.MAX_VALUE, true);
      }
      // Includes bytes from earlier attempts, and assumes the whole sample fits in an int.
      int bytesAppended = (int) bytesLoaded;
      trackOutput.sampleMetadata(startTimeUs, 1, bytesAppended, 0, null);
    } finally {
      // Runs even when reading throws; loadCompleted then stays false.
      DataSourceUtil.closeQuietly(dataSource);
    }
    loadCompleted = true;
  }
}
