// Stand-in for androidx.viewpager2's ViewPager2 (an AAR only): shows only the adapter's current
// page (a FragmentStateAdapter page's fragment view, or a bound holder's view), moves with
// setCurrentItem and tells its page-change callbacks. The pages not shown are hidden and held
// below RESUMED, as the real pager's adapter does.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPages;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Collections;

public final class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private RecyclerView.Adapter adapter;
    private int currentItem;
    private boolean userInputEnabled = true;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private int orientation = ORIENTATION_HORIZONTAL;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        currentItem = 0;
        if (adapter != null && adapter.getItemCount() > 0) {
            showPage(0);
            // Like the real pager's first layout, the first page is reported once the current
            // work on the main thread is done.
            post(() -> {
                if (this.adapter == adapter) {
                    for (OnPageChangeCallback cb : new ArrayList<>(callbacks)) cb.onPageSelected(currentItem);
                }
            });
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored here: the page changes at once, onPageScrolled is never called and
     * only the idle scroll state 0 is reported, not the real pager's dragging and settling states.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem && getChildCount() > 0) return;
        currentItem = item;
        showPage(item);
        for (OnPageChangeCallback cb : new ArrayList<>(callbacks)) cb.onPageSelected(item);
        for (OnPageChangeCallback cb : new ArrayList<>(callbacks)) cb.onPageScrollStateChanged(0);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    /**
     * This stub only stores the flag, while the real pager stops swiping when it is false.
     */
    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    /**
     * This stub stores the limit without checks, while the real pager throws for values below 1
     * other than OFFSCREEN_PAGE_LIMIT_DEFAULT.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * This stub only stores the orientation and shows pages the same way in both.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @SuppressWarnings("unchecked")
    private void showPage(int position) {
        if (adapter instanceof FragmentStateAdapter) {
            FragmentStateAdapter pages = (FragmentStateAdapter) adapter;
            Fragment shown = pages.pageFragment(position);
            for (Fragment f : pages.fragmentManager().getFragments()) {
                if (f != shown && f.getView() != null && f.getView().getParent() == this) {
                    FragmentPages.showPage(f, false);
                }
            }
            View view = shown.getView();
            if (view != null && view.getParent() == null) addView(view);
            FragmentPages.showPage(shown, true);
            return;
        }
        removeAllViews();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position, Collections.emptyList());
        addView(holder.itemView);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
