/*
 * Reacts only to the end of the animation it is attached to: it launches TimeBombFlyCoroutine in
 * the time-bomb activity's lifecycle scope and then starts the activity's media player when one is
 * set. The other three callbacks do nothing.
 */
package app.altetia;

import android.animation.Animator;
import android.media.MediaPlayer;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BombEndAnimListener implements Animator.AnimatorListener {
    public final TimeBombActivity activity;

    public BombEndAnimListener(TimeBombActivity timeBombActivity) {
        this.activity = timeBombActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        TimeBombActivity timeBombActivity = activity;
        // launch returns without waiting for the coroutine, so the player starts right away and
        // not after the coroutine finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(timeBombActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TimeBombFlyCoroutine(timeBombActivity).run(continuation));
        // If start fails, for example MediaPlayer throwing IllegalStateException when it is not
        // prepared, the exception is printed and swallowed so the animation callback does not
        // crash the activity.
        try {
            MediaPlayer mediaPlayer = timeBombActivity.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
