package banner;

import ads.loader.AdQueue;
import ads.loader.AdStateTracker;

/**
 * Settings of the banner ad: its unit, whether banners are attached to their containers, and how
 * long a shown banner stays before it is reloaded.
 */
public final class BannerConfig extends AdQueue<BannerResult> {
    public AdStateTracker adUnit;
    public int maxCount = 1;
    public boolean autoLoad = true;
    public boolean enabled = true;
    public boolean attachEnabled = true;
    public long intervalMillis = 60000L;

    @Override
    public long getTimeout() {
        return intervalMillis;
    }
}
