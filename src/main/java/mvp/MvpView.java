/*
 * All a presenter may ask of its page is a Context.
 */
package mvp;

import android.content.Context;

/**
 * A page a presenter works for.
 */
public interface MvpView {
    Context getContext();
}
