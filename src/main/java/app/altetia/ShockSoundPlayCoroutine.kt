package app.altetia

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ShockTaserDetailActivity

class ShockSoundPlayCoroutine(
    private val activity: ShockTaserDetailActivity
) {
    suspend operator fun invoke() {
        // Nothing plays unless the sound button is selected.
        if (activity.binding.btnShockTaserOperationSound.isSelected) {
            activity.soundTipShown = true

            // Resume the existing stream if one was started, else start the shock sound looping
            if (activity.tipCount > 0) {
                SoundManager.soundPool.resume(activity.tipCount)
            } else {
                // Later calls resume only while tipCount stays above 0.
                activity.tipCount = SoundManager.SoundEffect.Shock.play(-1)
            }
        }
    }
}
