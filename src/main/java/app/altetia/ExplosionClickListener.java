/*
 * On each click, starts the explosion animation for the broken-screen camera activity by launching
 * an ExplosionAnimator coroutine with the clicked view, the activity and the explosion view-stub
 * binding. The coroutine runs in the scope returned by getAppScope, not in the activity's
 * lifecycle scope.
 */
package app.altetia;

import android.view.View;

import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication;
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ViewStubExplosionBrokenScreenBinding;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.CameraBrokenActivity;

import coroutines.CoroutineBuilders;

public final class ExplosionClickListener implements View.OnClickListener {
    public final ViewStubExplosionBrokenScreenBinding binding;
    public final CameraBrokenActivity activity;

    public ExplosionClickListener(
            CameraBrokenActivity cameraBrokenActivity,
            ViewStubExplosionBrokenScreenBinding viewStubExplosionBrokenScreenBinding) {
        this.activity = cameraBrokenActivity;
        this.binding = viewStubExplosionBrokenScreenBinding;
    }

    @Override
    public final void onClick(View view) {
        // Every click launches a new coroutine and nothing here stops an earlier one, so rapid
        // clicks can run several at once.
        CoroutineBuilders.launch(
                PrankApplication.AppAccessorsKt.getAppScope(),
                null,
                null,
                new CameraBrokenActivity.Actions.ExplosionAnimator(
                        view, activity, binding, null),
                3);
    }
}
