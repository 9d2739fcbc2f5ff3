/*
 * Silences the activity's current effects when the animation it listens to starts. Vibration
 * stops, the middle-shake and flash-blink animators are cancelled, the flash image is hidden and
 * both click-tip sound effects are paused.
 */
package app.altetia;

import android.animation.Animator;

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LanveTraActivity;

public final class LanveTraAnimListener implements Animator.AnimatorListener {
    public final LanveTraActivity activity;

    public LanveTraAnimListener(LanveTraActivity lanveTraActivity) {
        this.activity = lanveTraActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        LanveTraActivity lanveTraActivity = activity;
        lanveTraActivity.stopVibration();
        lanveTraActivity.getMiddleShakeAnimator().cancel();
        lanveTraActivity.getFlashBlinkAnimator().cancel();
        // Set after cancelling the blink animator, which leaves alpha at whatever value it had
        // reached, so the flash always ends fully transparent.
        lanveTraActivity.getBinding().ivFlash.setAlpha(0.0f);
        SoundManager.SoundEffect.pause(lanveTraActivity.getClickTipIndexA());
        SoundManager.SoundEffect.pause(lanveTraActivity.getClickTipIndexB());
    }
}
