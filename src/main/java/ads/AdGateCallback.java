/*
 * Gate and relay for a full-screen ad host that wraps an AdManager and an optional inner AdHost.
 * shouldShow decides readiness from the rewarded and interstitial singletons. onLoad starts an
 * interstitial load whose result goes to AppResumeCallback. All three lifecycle methods then
 * forward to the inner host when one was supplied.
 */
package ads;

import ads.host.AdHost;
import ads.rewarded.RewardedAdManager;
import app.interstitial.InterstitialManager;

public final class AdGateCallback extends AdHost {
    public final AdManager manager;
    public final AdHost callback;

    public AdGateCallback(AdManager adManager, AdHost callback) {
        super(0);
        this.manager = adManager;
        this.callback = callback;
    }

    /**
     * When rewarded ads are enabled, returns true only if a rewarded ad is loaded and either no
     * interstitial config exists or the interstitial is ready. Otherwise returns true when there
     * is no state tracker or ads.overlay.AdManager (a different type from this package's
     * AdManager) allows showing for it.
     */
    @Override
    public final boolean shouldShow() {
        RewardedAdManager.getInstance().getClass();
        if (RewardedAdManager.isEnabled()) {
            return RewardedAdManager.getInstance().isLoaded() && (this.manager.getSdkConfig().interstitialConfig == null || InterstitialManager.getInstance().isReady());
        }
        ads.overlay.AdManager interstitialManager = InterstitialManager.getInstance();
        interstitialManager.getClass();
        if (InterstitialManager.getAdSettings().stateTracker == null || interstitialManager.canShow(InterstitialManager.getAdSettings().stateTracker)) {
            InterstitialManager.getAdSettings().getClass();
            return true;
        }
        return false;
    }

    @Override // AdHost
    public final void onHidden() {
        // A null inner host makes these events no-ops rather than failures.
        AdHost adHost = this.callback;
        if (adHost != null) {
            adHost.onHidden();
        }
    }

    @Override // AdHost
    public final void onShown() {
        AdHost adHost = this.callback;
        if (adHost != null) {
            adHost.onShown();
        }
    }

    @Override
    public final void onLoad() {
        // The interstitial load is started before the inner host's onLoad runs.
        AdManager adManager = this.manager;
        InterstitialManager.getInstance().loadAd(adManager.context, new AppResumeCallback());
        InterstitialManager.getAdSettings().getClass();
        adManager.getRewardedConfig().getClass();
        AdHost adHost = this.callback;
        if (adHost != null) {
            adHost.onLoad();
        }
    }
}
