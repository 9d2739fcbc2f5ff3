/*
 * Carries the parameters for one interstitial show: a tracker, an ad unit name, an optional
 * dialog, two timing values and a close flag, all passed on to DialogAdRequest.
 */
package app.interstitial;

import android.app.Dialog;

import ads.loader.AdStateTracker;
import ads.loader.DialogAdRequest;

public final class AdRequestParams extends DialogAdRequest {
    /**
     * Short form with no dialog, which passes 1000 and 0 as the two timing values.
     */
    public AdRequestParams(AdStateTracker adInfo, String adUnit, boolean allowClose) {
        super(adInfo, adUnit, null, 1000L, 0, allowClose);
    }

    public AdRequestParams(AdStateTracker adInfo, String adUnit, Dialog dialog, long timeoutMs, int timeoutSec, boolean allowClose) {
        super(adInfo, adUnit, dialog, timeoutMs, timeoutSec, allowClose);
    }
}
