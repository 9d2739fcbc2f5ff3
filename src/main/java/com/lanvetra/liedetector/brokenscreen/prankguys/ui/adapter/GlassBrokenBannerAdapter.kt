package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.applovin.impl.adview.a0_2
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ItemBrokenTypeBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter
import com.youth.banner.adapter.BannerAdapter
import entity.BrokenScreen

/**
 * Starts with an empty list, so nothing shows until data is set.
 */
class GlassBrokenBannerAdapter : BannerAdapter<BrokenScreen, GlassBrokenBannerAdapter.ViewHolder>(ArrayList()) {
    override fun onBindView(holder: ViewHolder, data: BrokenScreen, position: Int, size: Int) {
        holder.bind(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBrokenTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(binding: ViewBinding) : BaseAdapter.BaseViewHolder<BrokenScreen, ItemBrokenTypeBinding>(binding) {
        override fun bind(data: BrokenScreen) {
            // Icon loading goes through the application instance rather than the item view's
            // context, as in FunnySoundAdapter.
            val app = PrankApplication.instance
            val requestManager = com.bumptech.glide.b_2.b(app).b(app)
            a0_2.c(data.icon, requestManager, false).e(m0.l_2.c).f().y(binding.ivPic)
        }
    }
}
