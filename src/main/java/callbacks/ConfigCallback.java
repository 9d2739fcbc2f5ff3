/*
 * Abstract receiver of the update-dialog configuration; the kind passed at construction is fixed
 * and readable by whoever dispatches to it.
 */
package callbacks;

import app.norrovia.AppConfig;

/**
 * Receives the update-dialog configuration: onAdFailed gets the parsed configuration, onAdLoaded
 * is called when there is none.
 */
public abstract class ConfigCallback {
    public final int kind;

    public ConfigCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onAdLoaded();

    public abstract void onAdFailed(AppConfig config);
}
