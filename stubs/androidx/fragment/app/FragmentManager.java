// Stand-in for androidx.fragment's FragmentManager (an AAR only): runs add/replace/remove/
// show/hide transactions at once and keeps each added fragment at its host's state.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private int hostState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public Fragment findFragmentByTag(String tag) {
        // Both lookups search the oldest fragment first, where the real FragmentManager searches
        // the newest first, which matters when two share a tag or container.
        for (Fragment f : added) if (tag != null && tag.equals(f.tag)) return f;
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (Fragment f : added) if (f.containerId == id) return f;
        return null;
    }

    void add(Fragment fragment, int containerId, String tag) {
        // Adding a fragment that is already added is ignored here, where the real FragmentManager
        // throws IllegalStateException.
        if (added.contains(fragment)) return;
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragment.host = host;
        fragment.fragmentManager = this;
        added.add(fragment);
        update(fragment);
    }

    void remove(Fragment fragment) {
        if (!added.remove(fragment)) return;
        fragment.moveTo(Fragment.INITIALIZING);
        fragment.reset();
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) return;
        fragment.hidden = hidden;
        if (fragment.view != null) fragment.view.setVisibility(hidden ? android.view.View.GONE : android.view.View.VISIBLE);
        fragment.onHiddenChanged(hidden);
    }

    /** Caps a fragment's state below its host's (as a pager does for the pages not shown). */
    void setMaxState(Fragment fragment, int max) {
        fragment.maxState = max;
        if (added.contains(fragment)) update(fragment);
    }

    void dispatchState(int state) {
        hostState = state;
        for (Fragment f : new ArrayList<>(added)) update(f);
        if (state == Fragment.INITIALIZING) {
            for (Fragment f : added) f.reset();
            added.clear();
        }
    }

    private void update(Fragment fragment) {
        // The host's CREATED state already lets fragments build their views.
        int target = hostState == Fragment.CREATED ? Fragment.VIEW_CREATED : hostState;
        fragment.moveTo(Math.min(target, fragment.maxState));
    }
}
