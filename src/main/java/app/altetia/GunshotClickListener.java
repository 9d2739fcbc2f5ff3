/*
 * On each click, launches a GunshotsVolumeLoader coroutine for the camera activity in the scope
 * from getAppScope.
 */
package app.altetia;

import android.view.View;

import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.CameraBrokenActivity;

import coroutines.CoroutineBuilders;

public final class GunshotClickListener implements View.OnClickListener {
    public final CameraBrokenActivity activity;

    public GunshotClickListener(CameraBrokenActivity cameraBrokenActivity) {
        this.activity = cameraBrokenActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts its own coroutine; earlier ones are not cancelled here.
        CoroutineBuilders.launch(
                PrankApplication.AppAccessorsKt.getAppScope(),
                null,
                null,
                new CameraBrokenActivity.Actions.GunshotsVolumeLoader(activity, null),
                3);
    }
}
