// Stand-in for zhpan's BannerViewPager library (an AAR only): the holder of one banner page.
package com.zhpan.bannerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setText(int viewId, int textRes) {
        ((TextView) itemView.findViewById(viewId)).setText(textRes);
    }
}
