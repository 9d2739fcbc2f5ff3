// Stand-in for androidx.recyclerview's GridLayoutManager (an AAR only): carries the span count
// RecyclerView lays its children out by.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Counts below 1 are kept, where the real one throws.
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
