/*
 * Failure value handed to callbacks when an ad fails to load or show.
 */
package ads.overlay;

import errors.AdFailure;

public final class LoadFailure extends AdFailure
{
    public LoadFailure()
    {
        super();
    }
}
