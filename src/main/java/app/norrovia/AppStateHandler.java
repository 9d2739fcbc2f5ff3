package app.norrovia;

import app.lifecycle.AdLoadListener;
import app.lifecycle.LifecycleApplication;

/**
 * Each time the app comes to the foreground, loads the update-dialog configuration once remote
 * config is fetched, and shows the dialog when it targets this version.
 */
public final class AppStateHandler implements AdLoadListener {
    public final AdDialogManager manager;

    public AppStateHandler(AdDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAppStarted() {
        DialogCallback callback = manager.callback;
        LifecycleApplication app = LifecycleApplication.instance;
        if (callback == null || app == null || manager.showing.get()) {
            return;
        }
        app.addStateListener(new RemoteConfigCallback(RemoteConfigLoader.getInstance(), callback.message, new SplashCallback(manager)));
    }

    @Override
    public void onAppCreated() {
    }

    @Override
    public void onAppResumed() {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onAppStopped() {
    }

    @Override
    public void onAppDestroyed() {
    }
}
