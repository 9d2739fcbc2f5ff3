/*
 * A queue of native units. getTimeout returns timeoutMillis, which is 3,600,000 ms, or one hour,
 * by default.
 */
package p8;

import ads.loader.AdQueue;

/**
 * Settings of the native ads: the units to preload and how long a loaded ad is used.
 */
public final class NativeConfig extends AdQueue<NativeUnit> {
    public long timeoutMillis = 3600000L;

    @Override
    public long getTimeout() {
        return timeoutMillis;
    }
}
