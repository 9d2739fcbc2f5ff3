/*
 * Load entry point that AbstractAdLoader's connectivity listener calls once the device reconnects
 * in the foreground.
 */
package ads.loader;

import android.content.Context;

import androidx.annotation.Nullable;

public interface AdLoadCallback2<
        I extends AdContent,
        LCB extends AdLoaderCallback<I>,
        LC extends AdRequestOptions>
{

    void startLoad(Context context,
                    LC request,
                    @Nullable LCB listener);
}
