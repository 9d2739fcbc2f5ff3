/*
 * Shared static slots: a weak reference to a component activity, so it can still be collected, and
 * an untyped list.
 */
package app.media;

import androidx.activity.ComponentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ActivityRegistry
{
    public static WeakReference<ComponentActivity> activityRef;
    public static final ArrayList sounds = new ArrayList();
}
