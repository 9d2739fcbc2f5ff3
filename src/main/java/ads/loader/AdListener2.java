package ads.loader;

import androidx.annotation.NonNull;

import revenue.AdValue;

/**
 * A handler giving feedbacks about whether or not the ad has been successfully shown or not.
 */
public interface AdListener2<A extends AdContent> {
    void onAdLoaded(@NonNull AdContent listener);

    void onAdFailed(AdValue error);

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdShowed();

    void onVisibilityChanged(boolean visible);
}
