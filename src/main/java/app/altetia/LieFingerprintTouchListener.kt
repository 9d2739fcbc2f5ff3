/*
 * Works entirely on the activity's state. questioning marks a running scan and is read and written
 * together with remainingCountdown, the timer handler and the binding's views. A press starts a
 * scan only when none is running: it hides every view of the previous result, shows the scan
 * animations and text lines, starts the truth count load in the activity's lifecycle scope, and
 * posts the countdown task. A release or cancel during a scan hands off to resetDetect.
 */
package app.altetia

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LieDetectorActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.loadTruthCountSuspend
import extensions.setViewGone
import extensions.setViewInvisible
import extensions.setViewVisible
import kotlinx.coroutines.launch

/**
 * The lie detector's scanner: a finger put on it starts a scan (scan animation, the polygraph
 * sound and the countdown that ends in the result); a finger lifted before the result cancels
 * the scan.
 */
class LieFingerprintTouchListener(private val activity: LieDetectorActivity) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        activity.run {
            when (event.actionMasked) {
                // Only the first finger of a gesture arrives as ACTION_DOWN, and a press while a
                // scan is running starts nothing.
                MotionEvent.ACTION_DOWN -> if (!questioning) {
                    questioning = true
                    // Reset for every new scan, so a scan cancelled midway does not carry its old
                    // count into the next one.
                    remainingCountdown = 6
                    // Stops the looping vibration of an earlier lie result.
                    getVibrator()?.cancel()
                    binding.groupLie.setViewGone()
                    binding.tvDetectionResult.setViewGone()
                    binding.tvTrueResult.setViewGone()
                    binding.tvLieResult.setViewGone()
                    binding.lvLieTruth.setViewGone()
                    binding.lvLieLie.setViewGone()
                    binding.ivLieDecorate.setViewGone()
                    binding.ivTruthLightBtn.isSelected = false
                    binding.ivLieLightBtn.isSelected = false
                    // Invisible rather than gone, so the fingerprint keeps its layout space while
                    // the scan animation plays over it.
                    binding.ivFingerprint.setViewInvisible()
                    binding.lvFingerprint.setViewGone()
                    binding.lvLieFingerprintScan.setViewVisible()
                    binding.lvLieFingerprintScan.playAnimation()
                    binding.lvLieElectrocardiogram.setViewVisible()
                    binding.lvLieElectrocardiogram.playAnimation()
                    binding.lvLieTextShow.setViewVisible()
                    binding.tvLieTextFirst.setViewVisible()
                    binding.tvLieTextSecond.setViewVisible()
                    binding.tvLieTextThird.setViewVisible()
                    binding.tvLieTextFour.setViewVisible()
                    // Launched in the activity's lifecycle scope, so the load is cancelled if the
                    // activity is destroyed before it ends.
                    lifecycleScope.launch { loadTruthCountSuspend() }
                    // With no handler, the countdown task is never posted, although the scan views
                    // are already shown.
                    timerHandler?.post(countdownTask)
                }
                // A lift while no scan is running changes nothing.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (questioning) {
                    resetDetect()
                }
            }
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture and its
        // own click handling does not run.
        return true
    }
}
