/*
 * Launches BombFlyAnimCoroutine in the time-bomb activity's lifecycle scope at the moment the
 * animation it listens to starts. End, cancel and repeat are ignored.
 */
package app.altetia;

import android.animation.Animator;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BombFlyStartListener implements Animator.AnimatorListener {
    public final TimeBombActivity activity;

    public BombFlyStartListener(TimeBombActivity timeBombActivity) {
        this.activity = timeBombActivity;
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

    /**
     * Each start, including a restart of the same animator, launches a separate coroutine, and
     * nothing here cancels an earlier one.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        // The activity only provides the lifecycle scope, which cancels the coroutine on destroy;
        // the coroutine itself gets no activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BombFlyAnimCoroutine().run(continuation));
    }
}
