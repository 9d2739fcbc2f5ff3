// Stand-in for the Google Mobile Ads SDK: a banner view. loadAd answers with a blank banner of
// the set size (or the failure a test asked for); an impression is reported once a loaded banner
// is attached to a window.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private boolean impressionReported;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    /**
     * Loads even with no ad size or unit id set; the real SDK throws IllegalStateException if
     * either is unset.
     */
    public void loadAd(AdRequest request) {
        loaded = false;
        impressionReported = false;
        StandInAdServer.post(() -> {
            if (destroyed) {
                return;
            }
            LoadAdError error = StandInAdServer.answer();
            AdListener listener = adListener;
            if (error != null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
                return;
            }
            loaded = true;
            requestLayout();
            if (listener != null) {
                listener.onAdLoaded();
            }
            reportImpression();
        });
    }

    private void reportImpression() {
        if (loaded && !impressionReported && isAttachedToWindow() && adListener != null) {
            impressionReported = true;
            adListener.onAdImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (loaded && adSize != null) {
            setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * May be set again here; the real SDK allows the size to be set only once and throws
     * otherwise.
     */
    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }
}
