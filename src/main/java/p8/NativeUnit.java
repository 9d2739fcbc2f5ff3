/*
 * Two mutable flags on a tracked request: autoLoad starts true and bypassCache starts false.
 */
package p8;

import ads.loader.TrackedAdRequest;

/**
 * One native ad unit: whether it loads ahead of use, and whether a load may skip the cached ad.
 */
public final class NativeUnit extends TrackedAdRequest<Object> {
    public boolean autoLoad = true;
    public boolean bypassCache = false;
}
