/*
 * Handles native-ad results for the guide slot by giving the ad library the view holder and
 * swapping the loading mask for the ad once one loads.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import ads.loader.AdContent
import revenue.AdValue
import ads.AdLoadedCallback
import ads.MediaHolder
import ads.NativeAdCallbackResult
import extensions.setViewInvisible
import extensions.setViewVisible

internal class GuideNativeAdListener(private val activity: GuideActivity, private val adHolder: GuideAdViewHolder) : AdLoadedCallback {
    override fun onLoaded(ad: AdContent?) {
        // Swap the loading mask for the loaded native ad
        if ((ad as MediaHolder?) != null) {
            activity.bigNativeHolder.maskAnimator.value.cancel()
            activity.binding.layoutGuideBigNative.clMask.setViewInvisible()
            activity.binding.layoutGuideBigNative.clNativeAd.setViewVisible()
        }

    }

    override fun onFailed(errorCode: AdValue?) {
    }

    override fun createNativeAd(ads: List<MediaHolder>): NativeAdCallbackResult<*> {
        // The ads list is ignored, and the same holder is returned for every call.
        return adHolder
    }

    override fun getAdHolder(): GuideAdViewHolder {
        return adHolder
    }
}
