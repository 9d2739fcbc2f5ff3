// Stand-in for androidx.viewpager2's FragmentStateAdapter (an AAR only): creates each page's
// fragment once, adds it to the activity's FragmentManager and hands its view to the pager.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    private final FragmentManager fragmentManager;
    private final HashMap<Integer, Fragment> fragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public abstract Fragment createFragment(int position);

    /** The page's fragment, created and added (without a container) on first use. */
    public final Fragment pageFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
            fragmentManager.beginTransaction().add(fragment, "f" + position).commitNow();
        }
        return fragment;
    }

    public final FragmentManager fragmentManager() {
        return fragmentManager;
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FragmentViewHolder(new FrameLayout(parent.getContext()));
    }

    /**
     * This stub's onBindViewHolder does nothing, unlike the real adapter, which puts the
     * position's fragment into the holder's container; this ViewPager2 calls pageFragment instead.
     */
    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
    }

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }
}
