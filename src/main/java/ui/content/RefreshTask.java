package ui.content;

import ads.NativeAdCallbackResult;

import java.util.List;
import java.util.TimerTask;

import scheduler.TaskScheduler;

/**
 * timer task that hands the cached view, its items and the selector to the executor on each run
 */
public final class RefreshTask extends TimerTask
{
    /**
     * parent
     */
    public final CachedView owner;

    /**
     * list of all items linked with this view
     */
    public final List<ContentItem> items;

    /**
     * callback used to select the content item
     */
    public final NativeAdCallbackResult<?> selector;

    /**
     * constructor of this class
     *
     * @param owner    the cached view containing all necessary data
     * @param items    list with items to be redefined for each display
     * @param selector item selector in order to choose what item to be displayed
     */
    public RefreshTask(final CachedView owner, final List<ContentItem> items, final NativeAdCallbackResult<?> selector)
    {
        super();

        this.owner = owner;
        this.items = items;
        this.selector = selector;
    }

    @Override
    public final void run()
    {
        TaskScheduler.getInstance().post(() -> owner.showNext(items, selector));
    }
}
