/*
 * Adapts the generic ad listener to app-open terms through default methods. Implementers write
 * only the three methods declared here, and the inherited events are routed to them.
 */
package ads.dialog;

import ads.loader.AdContent;
import ads.loader.AdListener2;
import errors.AdFailure;
import revenue.AdValue;

/**
 * What the app-open ad's caller hears: the ad is ready, it could not be shown, and finally
 * whether it was shown. The full-screen listener's failure, load and visibility events arrive as
 * these.
 */
public interface DialogCallback extends AdListener2<AdContent> {
    void onAdFailedToShow(AdFailure error);

    void onAdReady(AdContent response);

    void onAdFinished(boolean shown);

    @Override
    default void onAdFailed(AdValue error) {
        // A failure value of any other type arrives as null, as does a null error, so
        // onAdFailedToShow must accept a null argument.
        onAdFailedToShow(error instanceof AdFailure ? (AdFailure) error : null);
    }

    @Override
    default void onAdLoaded(AdContent content) {
        onAdReady(content);
    }

    @Override
    default void onVisibilityChanged(boolean visible) {
        // Every visibility change, shown or hidden, is passed on unchanged as onAdFinished.
        onAdFinished(visible);
    }
}
