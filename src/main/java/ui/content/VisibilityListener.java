package ui.content;

import android.view.ViewTreeObserver;

import java.util.List;

/**
 * tracks whether the group of the cached view is shown, and clears the pending refresh once it is
 */
public final class VisibilityListener implements ViewTreeObserver.OnDrawListener
{
    /**
     * parent used to get and set internal variables
     */
    public final CachedView owner;

    /**
     * list with items to display
     */
    public final List<ContentItem> items;

    /**
     * default constructor for this listener
     *
     * @param owner parent
     * @param items list with items which owner displays
     */
    public VisibilityListener(final CachedView owner, final List<ContentItem> items)
    {
        super();

        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onDraw()
    {
        synchronized (this)
        {
            if (owner.isValid() && owner.owner.get().isShown())
            {
                if (!owner.drawn)
                {
                    owner.drawn = true;
                    if (ContentManager.instance.pendingRefresh)
                    {
                        ContentManager.instance.pendingRefresh = false;
                        if (null != items && null != ContentManager.instance.getLastCallback())
                        {
                            ContentManager.instance.getLastCallback().getClass();
                        }
                    }
                }
            }
            else
            {
                if (owner.drawn)
                {
                    owner.drawn = false;
                    if (null != items && null != ContentManager.instance.getLastCallback())
                    {
                        ContentManager.instance.getLastCallback().getClass();
                    }
                }
            }
        }
    }
}
