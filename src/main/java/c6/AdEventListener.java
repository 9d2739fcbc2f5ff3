package c6;

/**
 * The app's listener of ad events; one instance is shared by the rewarded units.
 */
public final class AdEventListener {
    public static final AdEventListener shared = new AdEventListener();
}
