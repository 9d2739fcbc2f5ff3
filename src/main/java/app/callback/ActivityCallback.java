/*
 * Single-method callback that receives an Activity.
 */
package app.callback;

import android.app.Activity;

public interface ActivityCallback
{
    void onActivity(Activity activity);
}
