/*
 * Runnable that initializes Umeng analytics for a phone device with the given channel, then sets
 * the page collection mode.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * Initializes Umeng analytics off the main thread, with the channel and page mode the
 * application pre-initialized it with.
 */
class AnalyticsInitTask(
    private val context: Context,
    private val channel: String,
    private val pageMode: MobclickAgent.PageMode,
) : Runnable {
    override fun run() {
        // The last argument is the push secret, passed empty.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(pageMode)
    }
}
