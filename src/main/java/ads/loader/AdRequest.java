/*
 * Base request holding a tracker and a name, both null until a subclass assigns them.
 */
package ads.loader;

public abstract class AdRequest {
    public AdStateTracker tracker = null;

    public String name = null;
}
