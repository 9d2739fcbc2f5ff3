package banner;

import ads.loader.TrackedAdRequest;

/**
 * A banner to preload: its unit, the placement it is for, and whether a load may start while
 * another is running.
 */
public final class BannerResult extends TrackedAdRequest<Object> {
    public String placement;
    public boolean clicked;

    public String getPlacement() {
        return placement;
    }
}
