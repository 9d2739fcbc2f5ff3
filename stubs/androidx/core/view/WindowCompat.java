// Stand-in for androidx.core's WindowCompat (an AAR only).
package androidx.core.view;

import android.view.View;
import android.view.Window;

public final class WindowCompat {
    private WindowCompat() {
    }

    /**
     * view is ignored here; the library's version passes it on.
     */
    public static WindowInsetsControllerCompat getInsetsController(Window window, View view) {
        return new WindowInsetsControllerCompat(window);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }
}
