// Stand-in for androidx.recyclerview's LinearLayoutManager (an AAR only): carries the orientation
// RecyclerView lays its children out by (from a layout's android:orientation when named there).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here and in the attribute constructor; the library lays items
        // out from the end when it is true.
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int orientation = VERTICAL;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("orientation".equals(attrs.getAttributeName(i))) orientation = attrs.getAttributeIntValue(i, VERTICAL);
        }
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
