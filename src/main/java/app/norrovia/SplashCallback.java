package app.norrovia;

import com.applovin.impl.sdk.c0_2;

import callbacks.ConfigCallback;
import threads.AppExecutors;

public final class SplashCallback extends ConfigCallback {

    public final AdDialogManager manager;

    public SplashCallback(AdDialogManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded() {

        if (manager.showing.get()) {
            return;
        }

        AppExecutors.getInstance().runOnUiThread(
                new c0_2(this, 10)
        );
    }

    @Override
    public final void onAdFailed(AppConfig o) {

        if (manager.showing.get()) {
            return;
        }

        AppExecutors.getInstance().runInBackground(
                new androidx.browser.trusted.k_2(10, this, o)
        );
    }
}
