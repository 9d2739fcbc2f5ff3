/*
 * A one-field holder with a final status. Callers must null-check status before reading adapter
 * states from it.
 */
package ads.loader;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The outcome of the ad SDK's initialization; status is null when initialization was skipped or
 * failed.
 */
public final class AdInitResult {
    public final InitializationStatus status;

    public AdInitResult(InitializationStatus status) {
        this.status = status;
    }
}
