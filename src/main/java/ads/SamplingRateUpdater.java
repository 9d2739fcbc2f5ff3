/*
 * Sampling gate run on the task scheduler. It reads a rate from remote config under the region
 * key, stores the rate under key, and keeps a per-install random threshold under fallbackKey. The
 * manager's enabled flag is set by comparing the two.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

import ads.loader.AdRuntime;
import app.device.SharedPrefsUtil;
import app.lifecycle.LifecycleApplication;
import util.StringUtils;

public final class SamplingRateUpdater implements Runnable {
    public final SamplingTask parent;
    public final LifecycleApplication context;
    public final String key;
    public final String fallbackKey;

    public SamplingRateUpdater(SamplingTask samplingTask, LifecycleApplication lifecycleApplication, String str, String str2) {
        this.parent = samplingTask;
        this.context = lifecycleApplication;
        this.key = str;
        this.fallbackKey = str2;
    }

    @Override
    public final void run() {
        // The region from the SDK config names the remote-config entry to read.
        AdRuntime adRuntime = this.parent.manager;
        String str = adRuntime.getSdkConfig().region;
        // An invalid region skips everything: no rate is stored and enabled keeps its
        // previous value.
        if (StringUtils.isValid(str)) {
            // The value of the key in remote config; 0.0 when it holds no number.
            double doubleValue = FirebaseRemoteConfig.getInstance().getDouble(str);
            float f = (float) doubleValue;
            // The rate is kept both in the SDK config and, under key, in the shared preferences.
            adRuntime.getSdkConfig().scale = f;
            LifecycleApplication lifecycleApplication = this.context;
            SharedPreferences.Editor edit = lifecycleApplication.getSharedPreferences(SharedPrefsUtil.getPrefsName(lifecycleApplication), Context.MODE_PRIVATE).edit();
            edit.putFloat(this.key, f);
            edit.commit();
            String str2 = this.fallbackKey;
            // -1 marks "no threshold yet"; any stored value outside 0..1 is also replaced.
            float floatValue = SharedPrefsUtil.getFloatPref(lifecycleApplication, str2, -1.0f);
            if (floatValue < 0.0f || floatValue > 1.0f) {
                // nextInt(100)/100 gives 0.00 to 0.99; for example 37 becomes 0.37. The value is
                // stored, so the same install keeps its threshold across runs.
                floatValue = new Random().nextInt(100) * 1.0f / 100.0f;
                SharedPreferences.Editor edit2 = lifecycleApplication.getSharedPreferences(SharedPrefsUtil.getPrefsName(lifecycleApplication), Context.MODE_PRIVATE).edit();
                edit2.putFloat(str2, floatValue);
                edit2.commit();
            }
            // For example, rate 0.5 with threshold 0.37 enables ads, and with threshold 0.62
            // disables them. A rate of 1.0 always enables, and 0.0 enables only when the threshold
            // is 0.
            adRuntime.enabled.set(f >= floatValue);
        }
    }
}
