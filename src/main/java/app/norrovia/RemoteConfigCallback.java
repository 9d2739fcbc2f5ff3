/*
 * Receives the result of the remote config fetch for a given key. On failure, it blanks the
 * loader's stored value and posts onAdLoaded, which leads to the non-showing reset path. On
 * success, it reads the string under the key and passes it to RemoteConfigLoader.load as the URL
 * to fetch.
 */
package app.norrovia;

import callbacks.ConfigCallback;
import app.lifecycle.LifecycleApplication;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import scheduler.TaskScheduler;

public final class RemoteConfigCallback implements LifecycleApplication.AppStateListener {

    public final RemoteConfigLoader owner;
    public final String key;
    public final ConfigCallback callback;

    public RemoteConfigCallback(RemoteConfigLoader owner, String key, SplashCallback callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onFetchFailed() {

        owner.remoteConfig = "";

        TaskScheduler.getInstance().post(callback::onAdLoaded);
    }

    @Override
    public final void onFetchSucceeded() {

        owner.remoteConfig = FirebaseRemoteConfig.getInstance().getString(key);

        // The null guard means load receives an empty string, which it treats as "no URL".
        if (owner.remoteConfig == null) {
            owner.remoteConfig = "";
        }

        owner.load(owner.remoteConfig, callback);
    }
}
