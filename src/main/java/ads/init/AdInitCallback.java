/*
 * Receives the outcome of ad SDK initialization, whose status may be null.
 */
package ads.init;

import ads.loader.AdInitResult;

public interface AdInitCallback {
    void onResult(AdInitResult result);
}
