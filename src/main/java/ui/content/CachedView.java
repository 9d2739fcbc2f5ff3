/*
 * Keeps one container's house-ad state and fills the title, body and install views that callback
 * supplies with an item's texts. attach places the view and picks the item to show. showNext steps
 * through a list by wrapping around from current, and it shows the result through attach.
 * onItemClicked opens an item's callToAction link from the owner's context. Both showNext and
 * onItemClicked first ask isValid, which needs a live owner and a callback, so once release clears
 * owner they do nothing.
 */
package ui.content;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;

import ads.NativeAdCallbackResult;

/**
 * The house-ad view of one container: the view shown in it, the items it rotates through on its
 * timer and the views of the screen that show the current item's texts.
 */
public final class CachedView {
    /** Tag of the view a CachedView puts into its container. */
    public static final Integer TAG = 0x5F0C0;

    /**
     * Held weakly so this state does not keep the container, and through it the screen, alive;
     * owner.get() turns null once that view is collected.
     */
    public WeakReference<ViewGroup> owner;
    public boolean drawn;
    public Timer timer;
    public int attempts;
    public List<ContentItem> items;
    public NativeAdCallbackResult<?> callback;
    public ContentItem current;

    public CachedView(int attempts) {
        this.attempts = attempts;
    }

    public boolean isValid() {
        return owner != null && owner.get() != null && callback != null;
    }

    /** Makes the container visible, so the house ad can be seen. */
    public static void watch(ViewGroup group) {
        if (group != null) {
            group.setVisibility(View.VISIBLE);
        }
    }

    /** Puts view (when given) into the container and shows item, or the first item. */
    public void attach(ViewGroup group, View view, ContentItem item) {
        if (group == null) {
            return;
        }
        if (view != null) {
            group.addView(view);
        }
        if (item == null && items != null && !items.isEmpty()) {
            item = items.get(0);
        }
        // showNext steps from current, and onItemClicked opens current when no item is passed;
        // current is set here even when it stays null.
        current = item;
        if (item != null && callback != null) {
            setText(callback.getTitleView(), item.extras.titleText);
            setText(callback.getContentView(), item.extras.bodyText);
            setText(callback.getInstallView(), item.extras.urlText);
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Shows the item after the current one; run by the refresh timer. */
    public void showNext(List<ContentItem> list, NativeAdCallbackResult<?> selector) {
        if (!isValid() || list == null || list.isEmpty()) {
            return;
        }
        // Wraps around: with three items and current at index 2 this gives (2+1)%3 = 0. A current
        // that is not in the list gives indexOf -1, so the next index is 0.
        int next = (list.indexOf(current) + 1) % list.size();
        // A null selector keeps the callback already set, so the texts go to the same views as
        // before.
        callback = selector != null ? selector : callback;
        attach(owner.get(), null, list.get(next));
    }

    /** Opens the clicked item's link, or the current item's when none is given. */
    public void onItemClicked(ContentItem item) {
        ContentItem clicked = item != null ? item : current;
        if (clicked == null || !isValid()) {
            return;
        }
        // The flag is set before the link is opened, so it stays set even when starting the
        // activity throws.
        clicked.clicked = true;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clicked.callToAction));
        // The owner's context need not be an activity, and starting an activity from a
        // non-activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.get().getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // Cancelling the timer stops further scheduled refreshes. The callback is kept, but with
        // owner null isValid is false from here on.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        owner = null;
        items = null;
        current = null;
    }
}
