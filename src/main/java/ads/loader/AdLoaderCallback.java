/*
 * Load result callback: one method for the loaded unit, one for the failure value.
 */
package ads.loader;

import revenue.AdValue;

public interface AdLoaderCallback<A extends AdContent> {
    void onLoaded(A unit);

    void onFailed(AdValue error);
}
