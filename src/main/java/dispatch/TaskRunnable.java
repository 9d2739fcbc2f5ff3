/*
 * Runs one of two deferred setup tasks, chosen by the opcode. Opcode 10 decides by sampling
 * whether ads are enabled. It builds two preference keys from the config region and the app
 * version, keeps a per-install random draw in shared preferences, and compares that draw with a
 * stored scale. It then registers a SamplingTask with both keys as a state listener on the
 * application. Any other opcode hands a remote config loader's config to an ad host.
 */
package dispatch;

import app.norrovia.RemoteConfigLoader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ads.AdManager;
import ads.SamplingTask;
import ads.host.AdHost;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import app.device.SharedPrefsUtil;

import app.lifecycle.LifecycleApplication;


/**
 * Same scheme as DispatchRunnable: opcode picks the case, and the fields must match that case's
 * casts. The cases that only called into ad SDK internals are not part of this app's build.
 */
public final class TaskRunnable implements Runnable {
    public final int opcode;
    public final Object second;
    public final Object first;

    public TaskRunnable(int i, Object first, Object second) {
        this.opcode = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order differs from the other constructor: the string goes to first and obj to
     * second.
     */
    public TaskRunnable(Object obj, String str, int i) {
        this.opcode = i;
        this.second = obj;
        this.first = str;
    }

    @Override public final void run() {
        switch (this.opcode) {
            case 10:
                final AdManager adManager = (AdManager) this.first;
                final LifecycleApplication app = (LifecycleApplication) this.second;
                AdManager managerInstance = AdManager.instance;
                StringBuilder stringBuilder = new StringBuilder();
                // The enable key is the config region, then a single byte produced by XOR, then
                // the installed version name, so each app version reads and writes its own keys.
                stringBuilder.append(adManager.getSdkConfig().region);

                byte[] byte_1 = new byte[]{51};
                byte_1[0] = (byte) (byte_1[0] ^ (new byte[]{108, 59, -103, -113, 56, -21, -68, -43}[0]));
                stringBuilder.append(new String(byte_1, StandardCharsets.UTF_8));

                // If the package lookup fails, versionName stays empty and the key holds only the
                // region and the XOR byte.
                String versionName = "";
                try {
                    PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                    versionName = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                stringBuilder.append(versionName);
                final String enablePrefKey = stringBuilder.toString();

                StringBuilder stringBuilder2 = new StringBuilder(enablePrefKey);

                byte[] byte_2 = new byte[]{-48, 62, 24, 120, 16, 55, -25};
                byte[] byte_3 = new byte[]{-113, 108, 121, 22, 116, 88, -118, -93};
                int i2 = 0;

                // XORs the seven bytes of byte_2 with byte_3, position by position, to form the
                // suffix of the second key, under which the per-install random draw is stored.
                for (int i = 0; i < 7; i++) {
                    if (i2 >= 8) {
                        i2 = 0;
                    }
                    byte_2[i] = (byte) (byte_2[i] ^ byte_3[i2]);
                    i2++;
                }
                stringBuilder2.append(new String(byte_2, StandardCharsets.UTF_8));
                final String rndPrefKey = stringBuilder2.toString();

                // Sampling applies only when the config scale is below 1.0; at 1.0 or more, ads
                // are enabled outright. A scale stored under the enable key overrides the config
                // value when present.
                if (adManager.getSdkConfig().scale < 1.0) {
                    final float shipScale = SharedPrefsUtil.getFloatPref(app, enablePrefKey, adManager.getSdkConfig().scale);
                    float rnd = SharedPrefsUtil.getFloatPref(app, rndPrefKey, -1.0f);
                    // The default of -1 means no draw has been stored yet, and any stored value
                    // outside 0 to 1 is also replaced.
                    if (rnd < 0.0f || rnd > 1.0f) {
                        // Draws one of 0.00, 0.01 … 0.99 and persists it with commit, which writes
                        // synchronously, so later runs reuse the same draw.
                        rnd = 1.0f * new Random().nextInt(100) / 100;
                        SharedPreferences.Editor editor = app.getSharedPreferences(SharedPrefsUtil.getPrefsName(app), Context.MODE_PRIVATE).edit();
                        editor.putFloat(rndPrefKey, rnd);
                        editor.commit();
                    }
                    // Ads are enabled when scale >= draw. With a scale of 0.3, a draw of 0.25
                    // enables them and a draw of 0.42 disables them, so roughly three installs in
                    // ten are enabled.
                    adManager.enabled.set(shipScale >= rnd);
                } else {
                    adManager.enabled.set(true);
                }

                // Registered on both paths, after enabled has been set, with both keys passed
                // along.
                app.addStateListener(new SamplingTask(adManager, app, enablePrefKey, rndPrefKey));
                break;
            default:
                RemoteConfigLoader remoteConfigLoader = (RemoteConfigLoader) this.first;
                // With a null host no config is applied; remoteConfigLoader.getClass only throws
                // if the loader itself is null.
                if (((AdHost) this.second) != null) {
                    ((AdHost) this.second).applyConfig(remoteConfigLoader.config);
                } else {
                    RemoteConfigLoader loaderInstance = RemoteConfigLoader.instance;
                    remoteConfigLoader.getClass();
                }
        }
    }
}
