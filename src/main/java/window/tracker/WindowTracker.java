/*
 * Inspects the window manager's root views, which come from WindowInspector, relative to an
 * activity's decor view. mapOverlayParams pairs layout params with views by index, so it relies on
 * rootViews and layoutParams listing windows in the same order. getDecorViewsAbove returns an
 * empty list, and getCurrentActivity returns null, while the static watcher is unset.
 */
package window.tracker;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import windows.WindowInspector;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;

public final class WindowTracker {

    /**
     * This must be assigned before getDecorViewsAbove or getCurrentActivity can return anything;
     * mapOverlayParams does not read it.
     */
    public static ActivityWatcher watcher;

    /**
     * Maps the layout params of windows that share the activity's token (or have none) to their root views,
     * skipping the activity's own window and windows flagged not focusable or not touch modal.
     */
    public static HashMap<WindowManager.LayoutParams, View> mapOverlayParams(Activity rootActivity) {
        HashMap<WindowManager.LayoutParams, View> overlayWindows = new HashMap<>();

        if (rootActivity.getWindow() == null) return overlayWindows;

        View rootWindow = rootActivity.getWindow().getDecorView();

        IBinder keepWithToken = rootWindow.getWindowToken();

        ArrayList<View> windowViews = WindowInspector.rootViews();
        // This index of the activity's own window also selects that window's layout params. If the
        // view is missing, or the params list is too short, the result is an empty map.
        final int rootLayoutIndex = windowViews.indexOf(rootWindow);

        ArrayList<WindowManager.LayoutParams> windowLayoutParams = WindowInspector.layoutParams();
        if (rootLayoutIndex < 0 || rootLayoutIndex >= windowLayoutParams.size()) {
            return overlayWindows;
        }

        // The root window's params token is accepted as a third match, alongside the decor view's
        // window token and null.
        IBinder lowestLayoutToken = windowLayoutParams.get(rootLayoutIndex).token;
        // The loop stops at the shorter of the two lists, so a length mismatch cannot cause an
        // index error.
        for (int i = 0; i < windowLayoutParams.size() && i < windowViews.size(); i++) {
            WindowManager.LayoutParams windowLayoutParam = windowLayoutParams.get(i);
            IBinder paramsToken = windowLayoutParam.token;

            // A window passes this check only if its token is the decor view's token, the root
            // params' token, or null; the root index itself is skipped.
            boolean keepWithTokenOrSystem = paramsToken == keepWithToken || paramsToken == null || paramsToken == lowestLayoutToken;
            boolean indexIsRoot = i == rootLayoutIndex;

            if (!keepWithTokenOrSystem || indexIsRoot) {
                continue;
            }

            // Compares WindowId references with ==, so any other root that reports the same
            // WindowId object as the decor view is dropped.
            boolean isRootWindow = rootWindow.getWindowId() == windowViews.get(i).getWindowId();

            if (isRootWindow) {
                continue;
            }

            // Together with the next check, this keeps only windows that are both touch modal and
            // focusable.
            if ((windowLayoutParam.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0) {
                continue;
            }

            if ((windowLayoutParam.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) {
                continue;
            }

            overlayWindows.put(windowLayoutParam, windowViews.get(i));
        }

        return overlayWindows;
    }

    /**
     * Returns the root views stacked directly above the activity's decor view, up to the next activity window.
     */
    public static ArrayList<View> getDecorViewsAbove(Activity rootActivity) {
        ArrayList<View> views = new ArrayList<>();

        if (watcher == null) return views;

        View rootWindow = rootActivity.getWindow().getDecorView();

        ArrayList<View> activityWindows = new ArrayList<>();
        // The decor views of every activity in watcher.activities mark where the scan stops.
        for (Activity activity : watcher.activities) {
            activityWindows.add(activity.getWindow().getDecorView());
        }

        ArrayList<View> windowViews = WindowInspector.rootViews();
        int mainWindowIndex = windowViews.indexOf(rootWindow);

        // If the decor view is not among the root views, indexOf gives -1 and an empty list is
        // returned.
        if (mainWindowIndex < 0) return views;

        // Stop at the next window that belongs to an activity.
        for (int i = mainWindowIndex + 1; i < windowViews.size(); i++) {
            if (activityWindows.contains(windowViews.get(i))) {
                break;
            }

            // For example, with roots [A, P, D, B] where A and B are activity decor views, a call
            // for A returns [P, D].
            views.add(windowViews.get(i));
        }

        return views;
    }

    public static Activity getCurrentActivity() {
        // Reading the field once into a local means a concurrent reassignment cannot change it
        // between the null check and its use.
        ActivityWatcher activeWatcher = watcher;
        if (activeWatcher == null) {
            return null;
        }

        Reference<Activity> current = activeWatcher.currentActivity;
        // Null means no activity has resumed yet, the last resumed one was destroyed, or it has
        // been garbage collected.
        return current != null ? current.get() : null;
    }
}
