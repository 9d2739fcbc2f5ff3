/*
 * Maps the title, body, install button, media frame and container views of the guide's included
 * native-ad layout onto the NativeAdCallbackResult contract. Each getter reads activity.binding
 * when it is called, so it works only once the activity's binding exists.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import ads.NativeAdCallbackResult
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class GuideAdViewHolder(private val activity: GuideActivity) : NativeAdCallbackResult<View> {

    override fun getTitleView(): TextView {
        return activity.binding.layoutGuideBigNative.tvTitle
    }

    override fun getContentView(): TextView {
        return activity.binding.layoutGuideBigNative.tvContent
    }

    override fun getInstallView(): TextView {
        return activity.binding.layoutGuideBigNative.tvInstall
    }

    override fun getMediaView(): FrameLayout {
        return activity.binding.layoutGuideBigNative.adMediaView
    }

    override fun getAdContainer(): ConstraintLayout {
        return activity.binding.layoutGuideBigNative.clNativeAd
    }

}
