package ui.content;

import android.view.View;

/**
 * forwards a click to the cached view together with the item this listener belongs to
 */
public final class ItemClickListener implements View.OnClickListener
{
    /**
     * parent
     */
    public final CachedView owner;

    /**
     * item this event belongs to
     */
    public final ContentItem item;

    /**
     * constructor of this class
     *
     * @param owner view receiving the click
     * @param item  item passed with the click
     */
    public ItemClickListener(final CachedView owner, final ContentItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        owner.onItemClicked(item);
    }
}
