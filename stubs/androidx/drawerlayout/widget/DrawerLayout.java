// Stand-in for AndroidX DrawerLayout: a container whose drawers are children with a left or right
// (start or end) layout gravity; a drawer is open while it is visible. openDrawer shows it at once
// and tells the drawer listeners the full slide and the opening.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    private final ArrayList<DrawerListener> listeners = new ArrayList<>();
    private int scrimColor;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawerOpen(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            int side = Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (childGravity != -1 && side == wanted && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    public void setScrimColor(int color) {
        // Only stored: the real DrawerLayout dims the content with this color, and this one draws
        // nothing.
        scrimColor = color;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void openDrawer(View drawerView) {
        // Opens at once, with no animation or onDrawerStateChanged calls, and a view that is not a
        // drawer is not rejected as the real class does.
        drawerView.setVisibility(View.VISIBLE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawerView, 1f);
            listener.onDrawerOpened(drawerView);
        }
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
