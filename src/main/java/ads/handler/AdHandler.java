/*
 * Runtime callers only ask whether a rewarded ad is loaded, which RewardedAdManager answers.
 */
package ads.handler;

/**
 * The rewarded format as the runtime hands it out.
 */
public interface AdHandler {
    boolean isLoaded();
}
