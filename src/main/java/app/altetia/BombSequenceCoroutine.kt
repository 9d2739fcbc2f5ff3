/*
 * Runs the detonation step of the time bomb screen and picks its effect from the activity's bomb
 * type. Types 4 and 5 show the player view, read the open_bomb_effect preference off the main
 * thread and hand it to finishBomb. Type 6 shakes its bomb image and then sends it up off the
 * screen with two animators whose listeners take over from there. The other types play a flash or
 * the effect view, call TimeBombActivity.runBoomSequence directly and start the media player
 * sound.
 */
package app.altetia

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import app.device.DisplayUtils
import app.game.TimeBombPlayer
import app.media.PreferenceStore
import app.media.setViewVisible
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BombSequenceCoroutine(val activity: TimeBombActivity) {

    suspend fun run() {
        when (activity.bombType) {
            4, 5 -> {
                val playerView = activity.binding.playerView
                playerView.setViewVisible()
                // The read runs on the IO dispatcher and resumes on the caller's context before
                // finishBomb touches any views; an unset key counts as true.
                val openBombEffect = withContext(Dispatchers.IO) {
                    PreferenceStore.get(
                        context = SharedPrefsUtils,
                        key = "open_bomb_effect",
                        default = true
                    )
                }
                finishBomb(openBombEffect)
            }

            else -> {
                // Types other than 4 and 5 do nothing until the activity reports that it is
                // initialized.
                if (!activity.initialized) return
                if (activity.bombType == 6) {
                    activity.playFlashEffect(500, false)
                    // The shake moves the image sideways through 11 keyframes between -6 and 6
                    // pixels over 417 ms and ends at 0, so the image settles back where it
                    // started.
                    val animator = ObjectAnimator.ofFloat(
                        activity.binding.ivBomb6,
                        "translationX",
                        0f,
                        4f,
                        -6f,
                        6f,
                        -6f,
                        6f,
                        -6f,
                        6f,
                        -6f,
                        6f,
                        0f
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 417
                        addListener(
                            BombFlashStartListener(activity)
                        )
                    }
                    // The start delay equals the shake duration, so although both animators play
                    // together, the rise starts only after the shake ends and lifts the image one
                    // full screen height in 333 ms, about 750 ms in all.
                    val animator2 = ObjectAnimator.ofFloat(
                        activity.binding.ivBomb6,
                        "translationY",
                        0f,
                        -DisplayUtils.getScreenHeight().toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        startDelay = 417
                        duration = 333
                        addListener(
                            BombTranslateListener(activity)
                        )
                    }
                    val animatorSet = AnimatorSet().apply {
                        // This new set replaces the previous activity.animatorSet in that field.
                        play(animator).with(animator2)
                        addListener(
                            BombSetEndListener(activity)
                        )
                        start()
                    }
                    activity.animatorSet = animatorSet
                } else {
                    // Type 1 skips the flash and makes the effect view fully opaque instead; both
                    // paths then run the boom sequence.
                    if (activity.bombType != 1) {
                        activity.playFlashEffect(0, true)
                        TimeBombActivity.runBoomSequence(activity)
                    } else {
                        activity.binding.vvEffect.alpha = 1f
                        TimeBombActivity.runBoomSequence(activity)
                    }
                    // A failed sound start is logged and does not stop the sequence, and a null
                    // player is skipped.
                    try {
                        activity.mediaPlayer?.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Type 5 delays its ending by 350 ms through the activity's handler and passes the preference
     * along; type 4 runs the boom sequence at once and passes the preference to the shared
     * player's setPaused.
     */
    private suspend fun finishBomb(openBombEffect: Boolean) {
        if (activity.bombType == 5) {
            activity.handler.postDelayed(
                BombEndRunnable(activity, openBombEffect),
                350
            )
        } else {
            TimeBombActivity.runBoomSequence(activity)
            TimeBombPlayer.getInstance(activity).setPaused(openBombEffect)
        }
    }
}
