/*
 * Forwards each touch to ib_2$h.a, whose boolean result tells Android whether the event was
 * consumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.ib_2$h;

public final class TouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return ib_2$h.a(view, event);
    }
}
