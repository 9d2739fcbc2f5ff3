/*
 * Mutable app-open settings filled in by their owner. getTimeout, from ConcreteAdOptions, returns
 * adExpiryMillis, so the expiry also serves as the options' timeout.
 */
package q8;

import java.util.ArrayList;

import adcore.DismissHandler;
import ads.dialog.DialogCallback;
import ads.loader.AdStateTracker;
import ads.loader.ConcreteAdOptions;
import c6.AdEventListener;
import c6.AppOpenFilter;

/**
 * Settings of the app-open ad: its unit, when it may show, and the optional loading dialogs
 * (a layout of -1 means no dialog).
 */
public final class AppOpenConfig extends ConcreteAdOptions {
    public AdStateTracker adTracker;
    public String switchKey;
    public AppOpenFilter showFilter;
    public AdEventListener eventListener;
    /**
     * Starts empty; the list is final, but its contents are not.
     */
    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();
    /**
     * 14,040,000 ms, that is 3.9 hours (3 h 54 min).
     */
    public long adExpiryMillis = 14040000L;
    public boolean autoDisplay = true;
    public boolean immersiveMode = false;
    public String loadingMessage = "";
    public DialogCallback showCallback;
    public DismissHandler dialogHandler;
    public int loadingDialogLayout = -1;
    public int adDialogLayout = -1;
    public int loadingLayout;
    public int loadingLayoutAlt;
    public int dialogTheme;
    public int dialogWidth = -1;
    public long dialogDelayMillis = 1000L;

    @Override
    public long getTimeout() {
        return adExpiryMillis;
    }
}
