/*
 * Binds each GuideBean page of a banner view. It loads the page image with Glide into ivFlag and
 * writes the page's text resource into both tvFlag and tvFlagShadow. Every view type uses
 * layout_guide_item.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter;

import android.app.Application;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import model.GuideBean;

public final class GuideAdapter extends BaseBannerAdapter<GuideBean> {
    @Override
    public final void bindData(BaseViewHolder<GuideBean> baseViewHolder, GuideBean guideBean, int position, int pageSize) {
        // If either argument is null, the page's views are left as they were.
        if (baseViewHolder == null || guideBean == null) {
            return;
        }
        Application app = PrankApplication.Companion.getInstance();
        // Glide is bound to the application context rather than an activity, so the load follows
        // the application's lifecycle and not a screen's.
        RequestManager requests = Glide.with(app);
        // DATA caches the fetched source bytes on disk rather than the transformed result.
        // centerCrop fills the view and crops any overflow.
        requests.load(guideBean.image).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into((ImageView) baseViewHolder.itemView.findViewById(R.id.ivFlag));
        int i = guideBean.textRes;
        // The same string goes to both views so that the shadow text always matches the label.
        baseViewHolder.setText(R.id.tvFlag, i);
        baseViewHolder.setText(R.id.tvFlagShadow, i);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_guide_item;
    }
}
