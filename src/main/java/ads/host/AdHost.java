/*
 * Every hook is a no-op and shouldShow returns true. A host that overrides nothing therefore lets
 * the ad show and ignores its events. kind is fixed at construction.
 */
package ads.host;

import app.norrovia.AppConfig;

/**
 * A screen that waits on a full-screen ad (the splash): asked whether it should show, told when
 * the ad was shown, hidden or loaded, and handed the update-dialog configuration.
 */
public abstract class AdHost {
    public final int kind;

    public AdHost(int kind) {
        this.kind = kind;
    }

    public boolean shouldShow() {
        return true;
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    public void onLoad() {
    }

    public void applyConfig(AppConfig config) {
    }
}
