/*
 * Launches LanveTraOpenCoroutine in the activity's lifecycle scope when the animation it listens
 * to ends. The other callbacks do nothing.
 */
package app.altetia;

import android.animation.Animator;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LanveTraActivity;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LanveTraOpenCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LanveTraEndListener implements Animator.AnimatorListener {
    public final LanveTraActivity activity;

    public LanveTraEndListener(LanveTraActivity lanveTraActivity) {
        this.activity = lanveTraActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LanveTraActivity lanveTraActivity = activity;
        // A new coroutine object is passed directly as the block on each end event. The lifecycle
        // scope cancels it if the activity is destroyed before it completes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lanveTraActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanveTraOpenCoroutine(lanveTraActivity));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
