/*
 * A mutable settings object filled through its Builder. Each format setter replaces the whole
 * per-format object. build applies one cross-field rule and returns the same instance, so a
 * builder call made after build still changes a config already handed out.
 */
package ads.settings;

import ads.loader.AdRequestBuilder;
import ads.loader.AdStateTracker;
import ads.loader.BuiltAdRequest;
import banner.BannerConfig;
import k8.RewardedConfig;
import n8.InterstitialConfig;
import p8.NativeConfig;
import q8.AppOpenConfig;

/**
 * The app's ad configuration: one settings object per format and the request timing. A format
 * that was not configured has its defaults.
 */
public final class SdkConfig implements BuiltAdRequest {
    /**
     * All off by default. Only preload, autoReload and caching have builder setters; debugEnabled
     * and testMode change only by direct assignment.
     */
    public boolean debugEnabled = false;
    public boolean testMode = false;
    public boolean preload = false;
    public boolean autoReload = false;
    public boolean caching = false;

    /** Remote config key of the analytics sampling rate; empty for none. */
    public String region = "";
    /** Share of devices (0 to 1) sampled in for ad analytics. */
    public float scale = 1.0f;

    /** No full-screen ad is shown sooner than this after the last one closed. */
    public long minInterval = 0L;
    /**
     * The builder never sets these two, so both stay 0 unless assigned directly.
     */
    public long launchTime = 0L;
    public long timeoutMillis = 0L;

    /** Request timeout and its growth per retry; timeoutKey names a remote override. */
    public String timeoutKey = "";
    /**
     * The default is 30000 ms (30 s) unless loadTimeout replaces it. At the default factor of 2.0,
     * one step of growth turns 30000 ms into 60000 ms.
     */
    public long baseTimeout = 30000L;
    public double backoffFactor = 2.0;
    /** Remote config keys of the banner refresh interval and of the retry switch. */
    public String intervalKey = "";
    public String adUnitId = "";

    /**
     * Every format starts with a default settings object. A reader needs a null check only if a
     * builder setter was passed null, because the setters assign without checking.
     */
    public AppOpenConfig appOpenConfig = new AppOpenConfig();
    public NativeConfig nativeConfig = new NativeConfig();
    public RewardedConfig rewardedConfig = new RewardedConfig();
    public BannerConfig bannerConfig = new BannerConfig();
    public InterstitialConfig interstitialConfig = new InterstitialConfig();
    /** The app-open unit, preloaded once the SDK is ready. */
    public AdStateTracker appOpenUnit;

    public static final class Builder implements AdRequestBuilder {
        /**
         * One instance per builder, created up front; every setter writes straight into it.
         */
        private final SdkConfig config = new SdkConfig();

        @Override
        public Builder banner(BannerConfig banner) {
            config.bannerConfig = banner;
            return this;
        }

        @Override
        public Builder interstitial(InterstitialConfig interstitial) {
            config.interstitialConfig = interstitial;
            return this;
        }

        @Override
        public Builder appOpen(AppOpenConfig appOpen) {
            config.appOpenConfig = appOpen;
            // The builder sets appOpenUnit only here, so it stays null when appOpen is never
            // called.
            config.appOpenUnit = appOpen.adTracker;
            return this;
        }

        @Override
        public Builder rewarded(RewardedConfig rewarded) {
            config.rewardedConfig = rewarded;
            return this;
        }

        @Override
        public Builder nativeAd(NativeConfig nativeAd) {
            config.nativeConfig = nativeAd;
            return this;
        }

        @Override
        public Builder enablePreload() {
            config.preload = true;
            return this;
        }

        @Override
        public Builder loadTimeout(int timeoutMillis) {
            // The int is widened to long and replaces the 30000 ms default.
            config.baseTimeout = timeoutMillis;
            return this;
        }

        @Override
        public Builder enableAutoReload() {
            config.autoReload = true;
            return this;
        }

        @Override
        public Builder enableCaching() {
            config.caching = true;
            return this;
        }

        @Override
        public SdkConfig build() {
            // Auto reload is what makes the interstitial manager reload an ad after it is closed.
            config.interstitialConfig.cancelable = config.autoReload;
            // Returns the builder's own instance, so calling build twice yields the same object.
            return config;
        }
    }
}
