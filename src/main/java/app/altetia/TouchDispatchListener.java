/*
 * Touch listener that keeps the type given at construction and lets every touch event through to
 * the view's normal handling.
 */
package app.altetia;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int type;
    public TouchDispatchListener(int i) {
        this.type = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // No type consumes touches.
        return false;
    }
}
