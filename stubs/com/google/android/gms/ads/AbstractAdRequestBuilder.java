// Stand-in for the Google Mobile Ads SDK: the common part of the ad request builders.
package com.google.android.gms.ads;

public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    int httpTimeoutMillis = 60000;

    protected abstract T self();

    public T setHttpTimeoutMillis(int millis) {
        httpTimeoutMillis = millis;
        return self();
    }

    public abstract AdRequest build();
}
