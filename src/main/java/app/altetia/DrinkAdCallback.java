/*
 * Opens DrinkActivity once the ad shown from DrinkSelectActivity finishes, passing along the
 * startFrom value. Click, close, impression and show events are ignored.
 */
package app.altetia;

import android.content.Intent;

import ads.AdCallback;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.DrinkActivity;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.DrinkSelectActivity;

public final class DrinkAdCallback implements AdCallback {
    public final int startFrom;
    public final DrinkSelectActivity activity;

    public DrinkAdCallback(DrinkSelectActivity drinkSelectActivity, int startFrom) {
        this.activity = drinkSelectActivity;
        this.startFrom = startFrom;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public final void onAdFinished(boolean completed) {
        // The completed flag is not read, so DrinkActivity opens whether or not the ad ran to the
        // end.
        DrinkSelectActivity drinkSelectActivity = activity;
        Intent intent = new Intent(drinkSelectActivity, DrinkActivity.class);
        // Stored as an int under the key start_from, and DrinkActivity has to read it with that
        // same key.
        intent.putExtra("start_from", startFrom);
        drinkSelectActivity.startActivity(intent);
    }
}
