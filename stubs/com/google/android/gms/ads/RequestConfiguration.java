// Stand-in for the Google Mobile Ads SDK: the settings every ad request carries.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public final int tagForChildDirectedTreatment;
    public final String maxAdContentRating;

    RequestConfiguration(int tagForChildDirectedTreatment, String maxAdContentRating) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.maxAdContentRating = maxAdContentRating;
    }

    public static final class Builder {
        private int tagForChildDirectedTreatment = -1;
        private String maxAdContentRating = "";

        /**
         * This stub stores any int, whereas the SDK logs a warning and ignores values other than
         * -1, 0 and 1.
         */
        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tagForChildDirectedTreatment, maxAdContentRating);
        }
    }
}
