package ads.loader;

import java.util.ArrayList;

public abstract class AdQueue<T extends TrackedAdRequest<Object>> extends AdBooleanConfig {
    public final ArrayList<T> items = new ArrayList<>();

    public final int maxSize = 2;
    /** Loaded ads are kept per unit when set, else per container. */
    public boolean trackerKeyed = false;
    public long expiryMillis = 1000 * 30;
}
