// Stand-in for androidx.recyclerview's RecyclerView (an AAR only): creates and binds a holder for
// every item of its adapter as a child (no recycling), rebinds on the adapter's notify calls
// (payloads included), stacks the children in rows of the layout manager's span count and
// scrolls them by a drag along the layout manager's orientation. A layout's app:layoutManager
// names the manager to create, as in the library.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"layoutManager".equals(attrs.getAttributeName(i))) continue;
            String name = attrs.getAttributeValue(i);
            name = name.startsWith(".") ? context.getPackageName() + name
                    : name.contains(".") ? name : RecyclerView.class.getPackage().getName() + "." + name;
            try {
                setLayoutManager((LayoutManager) Class.forName(name)
                        .getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                        .newInstance(context, attrs, defStyle, 0));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create the layout manager " + name, e);
            }
        }
    }

    // Items get margin layout params, as with the real RecyclerView.LayoutParams.
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
            dataChanged();
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) if (holder.itemView == child) return holder.position;
        return NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item is bound here, so any position in range has a holder; the library gives null
        // for items that are not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /**
     * Does nothing in this stub, whereas the library scrolls until the item at that position is
     * shown. Here only a drag moves the items.
     */
    public void scrollToPosition(int position) {
    }

    /**
     * Also does nothing, whereas the library animates a scroll to the position.
     */
    public void smoothScrollToPosition(int position) {
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, x, y);
    }

    /** Rebinds the holders that stay, creates the missing ones and drops the surplus. */
    @SuppressWarnings("unchecked")
    void dataChanged() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder gone = holders.remove(holders.size() - 1);
            gone.position = NO_POSITION;
            removeView(gone.itemView);
        }
        for (int pos = 0; pos < count; pos++) {
            int type = adapter.getItemViewType(pos);
            ViewHolder holder = pos < holders.size() ? holders.get(pos) : null;
            if (holder != null && holder.viewType != type) {
                removeView(holder.itemView);
                holders.remove(pos);
                holder = null;
            }
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holders.add(pos, holder);
                addView(holder.itemView, pos);
            }
            holder.position = pos;
            adapter.onBindViewHolder(holder, pos, Collections.emptyList());
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    void rangeChanged(int start, int count, Object payload) {
        for (int pos = Math.max(start, 0); pos < start + count && pos < holders.size(); pos++) {
            List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            adapter.onBindViewHolder(holders.get(pos), pos, payloads);
        }
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == HORIZONTAL;
    }

    private final Rect offsets = new Rect();

    /** Decoration offsets plus the item's margins: the space around it, as RecyclerView gives. */
    private Rect offsetsOf(View child) {
        Rect sum = new Rect();
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            sum.set(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        }
        for (ItemDecoration d : decorations) {
            offsets.setEmpty();
            d.getItemOffsets(offsets, child, this, new State());
            sum.left += offsets.left;
            sum.top += offsets.top;
            sum.right += offsets.right;
            sum.bottom += offsets.bottom;
        }
        return sum;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int spans = spans();
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / spans);
        int total = 0;
        int rowMain = 0;
        int cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsetsOf(child);
            int childWidth = horizontal() ? scrollingSpec(child.getLayoutParams().width)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, cell - o.left - o.right), MeasureSpec.EXACTLY);
            child.measure(childWidth, horizontal() ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : scrollingSpec(child.getLayoutParams().height));
            int main = horizontal() ? child.getMeasuredWidth() + o.left + o.right : child.getMeasuredHeight() + o.top + o.bottom;
            rowMain = Math.max(rowMain, main);
            cross = Math.max(cross, horizontal() ? child.getMeasuredHeight() + o.top + o.bottom : 0);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                total += rowMain;
                rowMain = 0;
            }
        }
        int wanted = (horizontal() ? cross : total) + getPaddingTop() + getPaddingBottom();
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec)
                : MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, MeasureSpec.getSize(heightSpec)) : wanted;
        setMeasuredDimension(width, height);
    }

    /** Along the scrolling axis an item keeps a fixed size from its layout; otherwise it wraps. */
    private static int scrollingSpec(int size) {
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans();
        int cell = Math.max(0, (r - l - getPaddingLeft() - getPaddingRight()) / spans);
        int main = horizontal() ? getPaddingLeft() : getPaddingTop();
        int rowMain = 0;
        extent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsetsOf(child);
            int column = i % spans;
            if (horizontal()) {
                child.layout(main + o.left, getPaddingTop() + o.top,
                        main + o.left + child.getMeasuredWidth(), getPaddingTop() + o.top + child.getMeasuredHeight());
                main += child.getMeasuredWidth() + o.left + o.right;
                extent = main + getPaddingRight();
                continue;
            }
            int left = getPaddingLeft() + column * cell + o.left;
            child.layout(left, main + o.top, left + child.getMeasuredWidth(), main + o.top + child.getMeasuredHeight());
            rowMain = Math.max(rowMain, child.getMeasuredHeight() + o.top + o.bottom);
            if (column == spans - 1 || i == getChildCount() - 1) {
                main += rowMain;
                rowMain = 0;
            }
            extent = main + getPaddingBottom();
        }
        scrollToOffset(horizontal() ? getScrollX() : getScrollY());
    }

    /** How far the items reach along the scrolling axis, padding included. */
    private int extent;
    private float lastTouch;
    private boolean dragging;

    private float along(MotionEvent e) {
        return horizontal() ? e.getX() : e.getY();
    }

    /** Scrolls to the offset, kept between the first item and the last one's end. */
    private void scrollToOffset(int offset) {
        int max = Math.max(0, extent - (horizontal() ? getWidth() : getHeight()));
        int now = horizontal() ? getScrollX() : getScrollY();
        int delta = Math.max(0, Math.min(max, offset)) - now;
        if (delta != 0) scrollBy(horizontal() ? delta : 0, horizontal() ? 0 : delta);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = along(e);
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(along(e) - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollToOffset((horizontal() ? getScrollX() : getScrollY()) + Math.round(lastTouch - along(e)));
        }
        lastTouch = along(e);
        return true;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_POSITION;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(attached)) rv.dataChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int start, int count) {
            notifyItemRangeChanged(start, count, null);
        }

        public final void notifyItemRangeChanged(int start, int count, Object payload) {
            for (RecyclerView rv : new ArrayList<>(attached)) rv.rangeChanged(start, count, payload);
        }

        /**
         * Inserting rebinds every item here, whereas the library binds only the inserted one.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int start, int count) {
            notifyDataSetChanged();
        }

        /**
         * Removing also rebinds all remaining items, whereas the library binds none of them for a
         * removal.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    /**
     * Empty here: the RecyclerView lays out its children itself, reading only the span count or
     * orientation of the known managers. In the library, the layout manager does the layout.
     */
    public abstract static class LayoutManager {
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        /**
         * Never called in this stub; the library reports the idle, dragging and settling states
         * here.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
