// Stand-in for Glide's RequestBuilder (an AAR only): into() decodes the model (a resource id, an
// asset or file path, a drawable or a bitmap) and sets it on the ImageView; the caching and
// transform options are accepted and change nothing.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.InputStream;

public final class RequestBuilder<T> {
    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder<T> skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestBuilder<T> centerCrop() {
        return this;
    }

    public RequestBuilder<T> dontAnimate() {
        return this;
    }

    public ImageView into(ImageView view) {
        view.setImageDrawable(decode());
        return view;
    }

    private Drawable decode() {
        if (model == null) return null;
        if (model instanceof Integer) return context.getDrawable((Integer) model);
        if (model instanceof Drawable) return (Drawable) model;
        if (model instanceof Bitmap) return new BitmapDrawable(context.getResources(), (Bitmap) model);
        String path = (String) model;
        if (new File(path).exists()) return Drawable.createFromPath(path);
        try (InputStream in = context.getAssets().open(path.replace("file:///android_asset/", ""))) {
            return Drawable.createFromStream(in, path);
        } catch (Exception e) {
            return null;
        }
    }
}
