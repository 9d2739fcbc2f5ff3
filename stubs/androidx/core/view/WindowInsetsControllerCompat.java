// Stand-in for androidx.core's WindowInsetsControllerCompat (an AAR only): the window's platform
// WindowInsetsController.
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public static final int BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;

    private final Window window;

    WindowInsetsControllerCompat(Window window) {
        this.window = window;
    }

    public void hide(int types) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) controller.hide(types);
    }

    public void show(int types) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) controller.show(types);
    }

    public void setSystemBarsBehavior(int behavior) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) controller.setSystemBarsBehavior(behavior);
    }
}
