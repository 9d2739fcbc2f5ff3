package ui.content;

import ads.loader.NativeAdLoaderCallback;

public interface ContentCallback extends NativeAdLoaderCallback<AdLoadResult> {
    void onDestroy();
}
