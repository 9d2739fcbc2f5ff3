/*
 * Relays the full-screen events of one shown ad to an AdListener2 and keeps AdManager's shared
 * show state current. Showing sets AdManager.showing. Dismissal and show failure both clear it,
 * may stamp lastShownTime, drop the stored ad, set the tracker to -1 and, for a flagged request,
 * start a fresh load with a request from createAdRequest. Click and impression are passed straight
 * through, and the callback may be null in every handler.
 */
package ads.overlay;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import ads.loader.AdListener2;
import ads.loader.FlaggedAdRequest;
import ads.loader.ImmediateAdRequest;

public final class FullScreenListener extends FullScreenContentCallback {

    public final AdManager manager;
    public final AdListener2 callback;
    public final FlaggedAdRequest request;
    /**
     * Held weakly and used only to get the application context for a reload; once it is cleared,
     * no reload happens.
     */
    public final WeakReference contextRef;

    public FullScreenListener(AdManager manager, AdListener2 callback, FlaggedAdRequest request, WeakReference contextRef) {
        super();
        this.manager = manager;
        this.callback = callback;
        this.request = request;
        this.contextRef = contextRef;
    }

    @Override
    public final void onAdClicked() {
        String tag = this.manager.tag;
        // unmask the stored text
        byte[] bytes = {};
        byte[] mask = {};
        int length = bytes.length;
        int maskLength = mask.length;
        int index = 0;
        int maskIndex = 0;

        while (index < length)
        {
            if (maskIndex >= maskLength)
            {
                maskIndex = 0;
            }

            bytes[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }

        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        AdListener2 callback = this.callback;

        if (callback != null)
        {
            callback.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager manager = this.manager;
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
        FlaggedAdRequest request = this.request;

        // canShow is checked before removeRequest because afterwards no ad is stored and
        // lastShownTime would never be updated. Only ad types 0, 1 and 2 stamp it.
        if (manager.canShow(request.tracker) && (manager.getAdType() == 0 || manager.getAdType() == 1 || manager.getAdType() == 2))
        {
            AdManager.lastShownTime = System.currentTimeMillis();
        }

        AdManager.showing = false;
        manager.removeRequest(request.tracker);
        // With no stored ad and state -1, needsLoad's final check allows a new load for this
        // tracker.
        request.tracker.setState(-1);

        if (request.flagged && this.contextRef.get() != null)
        {
            Context applicationContext = ((Context) this.contextRef.get()).getApplicationContext();
            ImmediateAdRequest adRequest = manager.createAdRequest(request.tracker);
            // The reload passes no callback, so its result only updates the manager's stored ad
            // and tracker.
            manager.startLoad(applicationContext, adRequest, null);
        }

        AdListener2 callback = this.callback;

        if (callback != null)
        {
            callback.onAdClosed();
            // Dismissal reports visibility true, while the show-failure path reports false.
            callback.onVisibilityChanged(true);
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        AdManager manager = this.manager;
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
        FlaggedAdRequest request = this.request;

        if (manager.canShow(request.tracker) && (manager.getAdType() == 0 || manager.getAdType() == 1 || manager.getAdType() == 2))
        {
            AdManager.lastShownTime = System.currentTimeMillis();
        }

        AdManager.showing = false;
        request.tracker.setState(-1);
        manager.removeRequest(request.tracker);

        if (request.flagged && this.contextRef.get() != null)
        {
            Context applicationContext = ((Context) this.contextRef.get()).getApplicationContext();
            ImmediateAdRequest adRequest = manager.createAdRequest(request.tracker);
            manager.startLoad(applicationContext, adRequest, null);
        }

        AdListener2 callback = this.callback;

        if (callback != null)
        {
            // A null error gives the callback null instead of a LoadFailure.
            LoadFailure failure = null;

            if (error != null)
            {
                error.getCode();
                failure = new LoadFailure();
            }

            callback.onAdFailed(failure);
            callback.onVisibilityChanged(false);
        }

    }

    @Override
    public final void onAdImpression() {
        String tag = this.manager.tag;
        // unmask the stored text
        byte[] bytes = {};
        byte[] mask = {};
        int length = bytes.length;
        int maskLength = mask.length;
        int index = 0;
        int maskIndex = 0;

        while (index < length)
        {
            if (maskIndex >= maskLength)
            {
                maskIndex = 0;
            }

            bytes[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }

        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        AdListener2 callback = this.callback;

        if (callback != null)
        {
            callback.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        String tag = this.manager.tag;
        // unmask the stored text
        byte[] bytes = {};
        byte[] mask = {};
        int length = bytes.length;
        int maskLength = mask.length;
        int index = 0;
        int maskIndex = 0;

        while (index < length)
        {
            if (maskIndex >= maskLength)
            {
                maskIndex = 0;
            }

            bytes[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }

        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        // showing is set before the callback runs, so the callback already sees true.
        AdManager.showing = true;
        AdListener2 callback = this.callback;

        if (callback != null)
        {
            callback.onAdShowed();
        }

    }
}
