/*
 * Request for an ad shown in a view, holding the view and its container through weak references so
 * the request does not keep them alive. clearTags resets both tags and drops both references.
 * getView and getContainer then return null, as they also do once the views are collected.
 */
package ads.loader;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewAdRequest extends AdRequestOptions {
    public WeakReference<View> viewRef = null;

    public WeakReference<ViewGroup> containerRef = null;

    /** reload asks for a fresh ad; initialized marks a request repeated for its container. */
    public boolean reload = false;

    public boolean initialized = false;

    /**
     * Each reference is nulled even if its target was already collected, so a second call finds
     * nothing and changes nothing.
     */
    public final void clearTags() {
        if (containerRef != null) {
            ViewGroup container = containerRef.get();
            if (container != null) {
                container.setTag(null);
            }
            containerRef = null;
        }

        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                view.setTag(null);
            }
            viewRef = null;
        }
    }

    public final View getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public final ViewGroup getContainer() {
        return containerRef == null ? null : containerRef.get();
    }
}
