// Stand-in for ExoPlayer 2's DataSource (an AAR only): only its Factory type is named.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
