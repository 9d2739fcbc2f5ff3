package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter;

import android.widget.ImageView;

import base.BaseApplication;

import com.applovin.impl.adview.a0_2;
import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import guide.GuideBean;

import imagecache.CacheStrategy;

public final class GuideAdapter extends BaseBannerAdapter<GuideBean> {
    @Override
    public final void b(BaseViewHolder baseViewHolder, Object obj) {
        // The cast throws ClassCastException if an item that is not a GuideBean reaches this
        // adapter.
        GuideBean guideBean = (GuideBean) obj;
        // A missing holder or item leaves the page's views as they were.
        if (baseViewHolder == null || guideBean == null) {
            return;
        }
        // Image requests are built from the application rather than the page's view.
        BaseApplication app = PrankApplication.Companion.getInstance();
        m_2 requests = b_2.b(app).b(app);
        ((l_2) ((l_2) ((l_2) a0_2.c(guideBean.image, requests, false)).e(CacheStrategy.SELECTED)).f()).y((ImageView) baseViewHolder.itemView.findViewById(R.id.ivFlag));
        // Label and shadow get the same text resource, so the two always read alike.
        int i = guideBean.textRes;
        baseViewHolder.b(R.id.tvFlag, i);
        baseViewHolder.b(R.id.tvFlagShadow, i);
    }
}
