package app.norrovia;

import androidx.appcompat.widget.v_2;

import callbacks.ConfigCallback;
import core.AppContext;
import remote.RemoteValues;
import threads.AppExecutors;

public final class RemoteConfigCallback implements AppContext.ConfigListener {

    public final RemoteConfigLoader owner;
    public final String key;
    public final ConfigCallback callback;

    public RemoteConfigCallback(RemoteConfigLoader owner, String key, SplashCallback callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onFailure() {

        owner.remoteConfig = "";

        AppExecutors.getInstance().postToUiThread(
                new v_2(callback, 14)
        );
    }

    @Override
    public final void onSuccess() {

        owner.remoteConfig = RemoteValues.getInstance().getString(key);

        if (owner.remoteConfig == null) {
            owner.remoteConfig = "";
        }

        owner.load(owner.remoteConfig, callback);
    }
}
