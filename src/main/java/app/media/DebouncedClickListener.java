/*
 * Wraps a click listener so rapid repeated clicks reach it only once per half second. The
 * timestamp lives in ClickGuard, so every instance shares one window.
 */
package app.media;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener
{
    public final View.OnClickListener delegate;

    public DebouncedClickListener(View.OnClickListener listener)
    {
        delegate = listener;
    }

    @Override
    public final void onClick(View view)
    {
        long ms = System.currentTimeMillis();

        // clicks within 500 ms of the last handled one are ignored
        if (ms - ClickGuard.lastClickTime > 500L)
        {
            delegate.onClick(view);
            // The time is stored only after a handled click, so ignored clicks do not extend the
            // window. Example: clicks at 1000, 1400 and 1600 ms, where 1400 is ignored and 1600 is
            // handled.
            ClickGuard.lastClickTime = ms;
        }
    }
}
