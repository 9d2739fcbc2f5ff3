// Stand-in for androidx.cardview's CardView (an AAR only): a FrameLayout with a corner radius and
// a background colour.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private float radius;

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Only stored; androidx's CardView also rounds its corners with it.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
