/*
 * Listener that, once its view is attached, lets the given window lay out into the display cutout
 * on the short edges when the screen has a cutout.
 */
package app.device;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class DisplayCutoutListener
        implements View.OnAttachStateChangeListener {
    public final Window window;

    public DisplayCutoutListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        WindowManager.LayoutParams attr;
        // Removes itself first so the check runs on the first attach only; root window insets are
        // available only once the view is attached.
        view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
        if (view.getRootWindowInsets() != null && view.getRootWindowInsets().getDisplayCutout() != null) {
            attr = this.window.getAttributes();
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.window.setAttributes(attr);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
