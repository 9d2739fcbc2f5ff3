/*
 * Function objects for the saber screens: one opens the detail screen for a list entry, and one
 * refills energy after a rewarded ad.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Intent
import ads.rewarded.RewardedAdManager
import app.game.LightSaberConfig
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity.Companion.playSoundIfEnabled

/**
 * Opens the saber at `position` of the list once the interstitial is over.
 */
class LightSaberOpenDetailAction(private val activity: LightSaberListActivity, private val position: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, LightSaberDetailActivity::class.java)
        // The detail screen reads the saber type under this key; position must be a valid index
        // into LightSaberConfig.sabers.
        intent.putExtra("IntentKeyLightSaber", LightSaberConfig.sabers[position].type)
        activity.startActivity(intent)
    }
}

/**
 * Recharge through the rewarded ad: a reward refills the saber's energy.
 */
class LightSaberChargeAdAction(private val activity: LightSaberDetailActivity) : () -> Unit {
    override fun invoke() {
        RewardedAdManager.getInstance().showAd(activity) { rewarded ->
            if (rewarded) {
                // Refills to 120 and the progress bar follows; an ad that ends without a reward
                // leaves energy unchanged.
                activity.energy = 120
                activity.binding.energyValue.progress = activity.energy
                activity.chargingSoundId.playSoundIfEnabled(activity)
            }
        }
    }
}
