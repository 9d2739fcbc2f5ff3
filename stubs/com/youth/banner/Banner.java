// Stand-in for the youth Banner (a JitPack AAR, not on Maven Central): shows every page of its
// BannerAdapter side by side (the RecyclerView stand-in lays them out in a row, as the banner
// scrolls horizontally by default); no auto-scroll, no gallery transform.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

/**
 * A RecyclerView here; the library's Banner is a FrameLayout that holds a ViewPager2.
 */
public class Banner extends RecyclerView {
    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public Banner setAdapter(BannerAdapter<?, ?> adapter) {
        super.setAdapter(adapter);
        return this;
    }

    /** The gallery look (pages of that margin in dp peeking at the sides); the pages show as they are. */
    public Banner setBannerGalleryMZ(int itemWidthDp) {
        return this;
    }
}
