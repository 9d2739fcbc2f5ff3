// Stand-in for zhpan's BannerViewPager (an AAR only): a ViewPager2 that shows the adapter's pages
// and, while its lifecycle is resumed, moves on to the next page every interval (back to the first
// after the last). Reveal width, page margin and scroll duration only change the look: kept, unused.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private int interval = 3000;
    private int revealWidth;
    private int pageMargin;
    private int scrollDuration;
    private boolean looping;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getItemCount() > 1) {
                // The step from the last page to page 0 scrolls backwards here, where the
                // library's endless loop keeps moving forwards.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void create(List<T> data) {
        adapter.data.clear();
        adapter.data.addAll(data);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (!looping) {
            looping = true;
            postDelayed(loop, interval);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        looping = false;
        removeCallbacks(loop);
    }
}
