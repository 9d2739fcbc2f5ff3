package app.norrovia;

import android.app.Activity;

import com.applovin.impl.sdk.d0_2;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.SplashActivity;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import callbacks.ConfigCallback;
import threads.AppExecutors;

public final class SplashDialogCallback extends ConfigCallback {

    public final AdDialogManager manager;
    public final WeakReference<Activity> activityRef;

    public Activity activity;

    public SplashDialogCallback(AdDialogManager manager, SplashActivity activity) {
        super(0);
        this.manager = manager;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onAdLoaded() {
        AdDialogManager instance = AdDialogManager.INSTANCE;
        // decodes an obfuscated string whose value is not used
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        new String(data, StandardCharsets.UTF_8);

        if (manager.showing.get()) {
            return;
        }

        AppExecutors.getInstance().runOnUiThread(
                new androidx.core.widget.b_2(this, 11)
        );
    }

    @Override
    public final void onAdFailed(AppConfig o) {

        if (manager.showing.get()) {
            return;
        }

        AppExecutors.getInstance().runInBackground(
                new d0_2(13, this, o)
        );
    }
}
