/*
 * When run, launches BombWaitCoroutine for the time-bomb activity in its lifecycle scope. It then
 * sets the paused flag of the shared TimeBombPlayer instance to the boolean given at construction.
 */
package app.altetia;

import androidx.lifecycle.LifecycleOwnerKt;

import app.game.TimeBombPlayer;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombActivity;

import coroutines.CoroutineBuilders;

public final class BombRefreshRunnable implements Runnable {
    public final TimeBombActivity activity;
    /**
     * Passed unchanged to setPaused on every run.
     */
    public final boolean enabled;

    public BombRefreshRunnable(TimeBombActivity timeBombActivity, boolean z) {
        this.activity = timeBombActivity;
        this.enabled = z;
    }

    @Override
    public final void run() {
        TimeBombActivity timeBombActivity = activity;
        CoroutineBuilders.launch(
                LifecycleOwnerKt.getLifecycleScope(timeBombActivity),
                null,
                null,
                new BombWaitCoroutine(timeBombActivity, null),
                3);
        // Runs as soon as launch returns, so the flag is set without waiting for BombWaitCoroutine
        // to finish.
        TimeBombPlayer.getInstance(timeBombActivity).setPaused(this.enabled);
    }
}
