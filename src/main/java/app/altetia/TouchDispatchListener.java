package app.altetia;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.t7_2;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int type;
    public TouchDispatchListener(int i) {
        this.type = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Type 0 never consumes touches; any other type returns the result of t7_2.a.
        switch (this.type) {
            case 0:
                return false;
            default:
                return t7_2.a(view, motionEvent);
        }
    }
}
