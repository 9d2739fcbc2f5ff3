package app.lifecycle;

/**
 * Told when the app as a whole moves through its lifecycle: its first activity is created,
 * started or resumed, no activity has been resumed for a while (onLoad), or all have stopped or
 * been destroyed.
 */
public interface AdLoadListener {
    void onAppCreated();

    void onAppStarted();

    void onAppResumed();

    void onLoad();

    void onAppStopped();

    void onAppDestroyed();
}
