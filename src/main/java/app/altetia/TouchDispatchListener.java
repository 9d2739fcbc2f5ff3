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
        // Type 0, the app's own listener, never consumes touches; the other types were an ad
        // SDK's listeners merged into this class and are not part of the app.
        return false;
    }
}
