/*
 * A contract for binding, clearing and releasing the content of a given ViewGroup.
 */
package display;

import android.view.ViewGroup;

/**
 * Manages what is shown inside view groups.
 */
public interface GroupController {
    void releaseGroup(ViewGroup group);

    void bindGroup(ViewGroup group);

    void clearGroup(ViewGroup group);
}
