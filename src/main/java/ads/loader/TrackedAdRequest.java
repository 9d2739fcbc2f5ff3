/*
 * Adds a loaded flag, false by default, and a second tracker reference named requestInfo to the
 * base request.
 */
package ads.loader;

public abstract class TrackedAdRequest<T> extends AdRequest {
    public boolean loaded = false;
    public AdStateTracker requestInfo;

}
