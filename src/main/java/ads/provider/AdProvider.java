/*
 * show takes a placement name for reporting and an untyped AdListener2 for the ad's events.
 */
package ads.provider;

import android.app.Activity;

import ads.loader.AdListener2;

/**
 * A full-screen ad format as the runtime hands it out.
 */
public interface AdProvider {
    boolean isReady();

    boolean isEnabled();

    void show(Activity activity, String placement, AdListener2 callback);
}
