// Stand-in for Glide's RequestManager (an AAR only).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(context, resourceId);
    }

    /**
     * Glide also loads web URLs from a string, but in this stub's request a string is only tried
     * as a file path, then as an asset path.
     */
    public RequestBuilder<Drawable> load(String assetOrFilePath) {
        return new RequestBuilder<>(context, assetOrFilePath);
    }

    public RequestBuilder<Drawable> load(Drawable drawable) {
        return new RequestBuilder<>(context, drawable);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return new RequestBuilder<>(context, bitmap);
    }
}
