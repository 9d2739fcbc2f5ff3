/*
 * Puts the ivBomb6 image back at its laid-out vertical position, translationY 0, when the
 * animation it listens to ends or is cancelled. Start and repeat do nothing.
 */
package app.altetia;

import android.animation.Animator;

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityTimeBombBinding;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity;

public final class BombResetAnimListener implements Animator.AnimatorListener {
    public final TimeBombActivity activity;

    public BombResetAnimListener(TimeBombActivity timeBombActivity) {
        this.activity = timeBombActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Animator.cancel also calls onAnimationEnd afterwards, so a cancel resets the translation
        // twice. Setting it to 0 a second time changes nothing.
        TimeBombActivity timeBombActivity = activity;
        ((ActivityTimeBombBinding) timeBombActivity.getBinding()).ivBomb6.setTranslationY(0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        TimeBombActivity timeBombActivity = activity;
        ((ActivityTimeBombBinding) timeBombActivity.getBinding()).ivBomb6.setTranslationY(0.0f);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
