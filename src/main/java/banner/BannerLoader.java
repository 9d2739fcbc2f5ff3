package banner;

import ads.loader.AdContent;
import ads.loader.NativeAdLoaderCallback;

/**
 * What a screen's banner hears: the loaded banner, a failure, and the pick of a house ad to show
 * while no banner is there.
 */
public interface BannerLoader extends NativeAdLoaderCallback<AdContent> {
}
