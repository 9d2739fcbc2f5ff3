package ads.loader;

import androidx.annotation.Nullable;

import formats.AdItem;
import formats.NativeAd;

import java.util.List;

public interface NativeAdLoaderCallback<A extends AdContent> extends AdLoaderCallback<A> {
    @Nullable
    NativeAd<?> createNativeAd(List<? extends AdItem> adItems);
}
