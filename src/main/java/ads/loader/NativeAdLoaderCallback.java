/*
 * Load callback that can also build a native ad result from a list of media holders; that result
 * may be null.
 */
package ads.loader;

import androidx.annotation.Nullable;

import ads.MediaHolder;
import ads.NativeAdCallbackResult;

import java.util.List;

public interface NativeAdLoaderCallback<A extends AdContent> extends AdLoaderCallback<A> {
    @Nullable
    NativeAdCallbackResult<?> createNativeAd(List<? extends MediaHolder> adItems);
}
