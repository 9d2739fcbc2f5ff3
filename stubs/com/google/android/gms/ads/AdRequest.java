// Stand-in for the Google Mobile Ads SDK: one ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public final int httpTimeoutMillis;

    protected AdRequest(Builder builder) {
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public static class Builder extends AbstractAdRequestBuilder<Builder> {
        @Override
        protected Builder self() {
            return this;
        }

        @Override
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
