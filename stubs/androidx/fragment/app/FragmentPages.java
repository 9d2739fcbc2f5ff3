// Part of the androidx.fragment stand-in: lets the ViewPager2 stand-in show one page's fragment
// (visible, up to RESUMED) and hide the others (gone, held at STARTED).
package androidx.fragment.app;

public final class FragmentPages {
    private FragmentPages() {
    }

    public static void showPage(Fragment fragment, boolean shown) {
        FragmentManager manager = fragment.getParentFragmentManager();
        if (manager == null) return;
        manager.setHidden(fragment, !shown);
        manager.setMaxState(fragment, shown ? Fragment.RESUMED : Fragment.STARTED);
    }
}
