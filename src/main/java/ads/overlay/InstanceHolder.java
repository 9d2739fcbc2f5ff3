/*
 * Single process-wide slot, created lazily under the class monitor in reportAdEvent.
 */
package ads.overlay;

public final class InstanceHolder
{
    public static InstanceHolder instance;
}
