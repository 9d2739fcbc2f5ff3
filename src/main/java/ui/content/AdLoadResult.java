/*
 * Wraps a loaded list of ContentItem objects as AdContent; release only reads the clock.
 */
package ui.content;

import java.util.List;

import ads.loader.AdContent;

public final class AdLoadResult implements AdContent {
    public final List<ContentItem> cachedAdList;

    public AdLoadResult(List<ContentItem> list) {
        this.cachedAdList = list;
    }

    @Override
    public final void release() {
        System.currentTimeMillis();
    }
}
