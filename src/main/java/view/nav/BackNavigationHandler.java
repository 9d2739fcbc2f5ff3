package view.nav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import overlay.OverlayController;
import screen.BackBehaviour;
import screen.ScreenHost;

/**
 * Handles back navigation: delegates to the host's back behaviour when one is set, otherwise
 * finishes the hosting activity or pops its fragment back stack.
 */
public final class BackNavigationHandler implements OverlayController.OnBackListener {

    @NonNull public final View view;
    @NonNull public final ScreenHost host;

    public BackNavigationHandler(@NonNull View view, @NonNull ScreenHost host) {
        this.view = view;
        this.host = host;
    }

    /**
     * With no back behaviour and a context that is not a FragmentActivity, this call does nothing.
     */
    @Override public void navigateBack() {

        // Read once into a local so the null check and the call use the same value.
        final BackBehaviour behaviour = host.backBehaviour;

        if (behaviour != null) {
            behaviour.handleBack();
        } else {
            if (view.getContext() instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) view.getContext();
                if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    activity.finish();
                    // Passing 0 and 0 turns off the animation; it follows finish() so it applies
                    // to this closing transition.
                    activity.overridePendingTransition(0, 0);
                } else {
                    // Going back to the previous fragment on the stack.
                    activity.getSupportFragmentManager().popBackStack();
                }
            }
        }

    }
}
