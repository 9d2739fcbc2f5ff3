// Stand-in for androidx.recyclerview's LinearLayoutManager (an AAR only): carries the orientation
// RecyclerView lays its children out by.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here, while the real one lays items out from the end when it is
        // true.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
