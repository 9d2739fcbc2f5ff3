// Stand-in for Glide (an AAR only): with(context) gives a RequestManager whose requests put the
// loaded drawable into the target ImageView at once (no cache, no threads).
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
