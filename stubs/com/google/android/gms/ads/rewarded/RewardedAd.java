// Stand-in for the Google Mobile Ads SDK: a rewarded ad (a blank one; see FullScreenAd). Watching
// it to the end earns one reward, reported before the ad is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd extends FullScreenAd {
    private OnUserEarnedRewardListener rewardListener;

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answer(callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        rewardListener = listener;
        show(activity);
    }

    @Override
    protected void onWatched() {
        if (rewardListener != null) {
            // Always type "reward" and amount 1; the real reward comes from the ad unit's
            // settings.
            rewardListener.onUserEarnedReward(new RewardItem("reward", 1));
        }
    }
}
