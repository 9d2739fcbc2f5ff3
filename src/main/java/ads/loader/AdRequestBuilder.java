/*
 * Fluent builder whose option methods each return a builder so calls can chain; build produces the
 * final BuiltAdRequest.
 */
package ads.loader;

import banner.BannerConfig;
import k8.RewardedConfig;
import n8.InterstitialConfig;
import p8.NativeConfig;
import q8.AppOpenConfig;

public interface AdRequestBuilder {
    AdRequestBuilder enablePreload();

    AdRequestBuilder loadTimeout(int timeout);

    AdRequestBuilder enableCaching();

    AdRequestBuilder interstitial(InterstitialConfig config);

    AdRequestBuilder nativeAd(NativeConfig config);

    AdRequestBuilder banner(BannerConfig config);

    AdRequestBuilder enableAutoReload();

    AdRequestBuilder rewarded(RewardedConfig config);

    AdRequestBuilder appOpen(AppOpenConfig config);

    BuiltAdRequest build();
}
