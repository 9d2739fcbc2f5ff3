/*
 * Only onAdFinished must be implemented. Every other event has an empty default, so a screen
 * overrides just the events it cares about, such as revenue, impression or click reporting.
 */
package ads;

import ads.loader.AdContent;
import revenue.AdValue;

/**
 * What a screen hears from a full-screen ad it asked for. onAdFinished is always called once, at
 * the end: with true when the ad was shown (and, for a rewarded ad, watched to its reward), with
 * false when no ad could be shown; the screen continues from there.
 */
public interface AdCallback {
    void onAdFinished(boolean isSuccess);

    default void onAdRevenue(AdValue value) {
    }

    default void onAdLoaded(AdContent content) {
    }

    default void onAdShowed() {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }
}
