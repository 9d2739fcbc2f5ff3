/*
 * Receives the result of one ad load started for an AdManager and moves the request's tracker into
 * the loaded or failed state. On failure it drops any stored ad for the tracker and sets state 2.
 * It may then start another prepare through the manager, refreshes the tracker and reports to the
 * callback. On success it stores the ad under the tracker, sets state 1, gives the tracker a
 * random UUID message when it has none, and passes the ad to the callback after calling release on
 * it.
 */
package ads.overlay;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import ads.loader.AbstractAdLoader;
import ads.loader.AdContent;
import ads.loader.AdLoaderCallback;
import ads.loader.AdStateTracker;
import ads.loader.BaseAdOptions;
import ads.loader.ImmediateAdRequest;

public final class AdLoadListener extends AdLoadCallback {

    public final AdManager adManager;
    public final ImmediateAdRequest adRequest;
    /**
     * Held weakly so a pending load does not keep the caller's context alive; once it is cleared,
     * the retry on failure is skipped.
     */
    public final WeakReference contextRef;
    /**
     * May be null; both outcomes check it before calling.
     */
    public final AdLoaderCallback callback;

    public AdLoadListener(AdManager adManager, ImmediateAdRequest adRequest, WeakReference contextRef, AdLoaderCallback callback) {
        super();
        this.adManager = adManager;
        this.adRequest = adRequest;
        this.contextRef = contextRef;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        AbstractAdLoader manager = this.adManager;
        String tag = manager.tag;
        // unmask the stored text
        byte[] bytes = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;

        while (index < bytes.length)
        {
            if (maskIndex >= 8)
            {
                maskIndex = 0;
            }

            bytes[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }

        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        ImmediateAdRequest adRequest = this.adRequest;
        // Removing the stored ad first means isAdLoaded and canShow report false for this tracker
        // from here on.
        manager.removeRequest(adRequest.tracker);
        // State 2 marks a failed load, and onAdLoaded uses 1 for success.
        adRequest.tracker.setState(2);

        // A retry needs both a non-empty tracker message and a context that is still alive, plus
        // the config's boolean for the SDK settings; otherwise the failure is only reported.
        if (!TextUtils.isEmpty(adRequest.tracker.getMessage()) && this.contextRef.get() != null)
        {
            BaseAdOptions options = (BaseAdOptions) manager.getConfig();

            if (options.resolveBoolean(ads.AdManager.instance.getSdkConfig()))
            {
                Context context = (Context) this.contextRef.get();
                error.getCode();
                manager.prepareAd(context, adRequest, adRequest.tracker, null);
            }
        }

        AdStateTracker tracker = adRequest.tracker;

        if (error != null)
        {
            error.getCode();
        }

        tracker.refresh();
        AdLoaderCallback callback = this.callback;

        if (callback != null)
        {
            // A null error leaves this null, so the callback receives null rather than a
            // LoadFailure.
            LoadFailure failure = null;

            if (error != null)
            {
                error.getCode();
                failure = new LoadFailure();
            }

            callback.onFailed(failure);
        }
    }

    @Override
    public final void onAdLoaded(@NonNull Object ad) {
        AdContent content = (AdContent) ad;
        AbstractAdLoader manager = this.adManager;
        String tag = manager.tag;
        // unmask the stored text
        byte[] bytes = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;

        while (index < bytes.length)
        {
            if (maskIndex >= 8)
            {
                maskIndex = 0;
            }

            bytes[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }

        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        ImmediateAdRequest adRequest = this.adRequest;
        // The ad is stored before the state becomes 1, because AdManager.isAdLoaded and canShow
        // need both a stored request and state 1 to report a usable ad.
        manager.putRequest(adRequest.tracker, content);
        adRequest.tracker.setState(1);

        // An empty message is replaced with a random UUID string, so AdManager's non-empty-message
        // checks pass for this tracker afterwards.
        if (adRequest.tracker.message.isEmpty())
        {
            adRequest.tracker.message = UUID.randomUUID().toString();
        }

        content.release();
        AdLoaderCallback callback = this.callback;

        if (callback != null)
        {
            callback.onLoaded(content);
        }
    }
}
