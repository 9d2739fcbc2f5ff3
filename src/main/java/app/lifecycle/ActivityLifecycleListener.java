/*
 * Marker type for the activity callbacks the tracker forwards.
 */
package app.lifecycle;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
