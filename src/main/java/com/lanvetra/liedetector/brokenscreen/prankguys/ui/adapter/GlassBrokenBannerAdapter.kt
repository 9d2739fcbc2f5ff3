/*
 * Feeds broken-screen images into a banner carousel from the com.youth.banner library, starting
 * with an empty list. onCreateHolder inflates the item layout, and onBindView passes each item to
 * the holder. The holder loads the item's icon through Glide, center-cropped, with the original
 * image cached on disk.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ItemBrokenTypeBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter
import com.youth.banner.adapter.BannerAdapter
import model.BrokenScreen

class GlassBrokenBannerAdapter : BannerAdapter<BrokenScreen, GlassBrokenBannerAdapter.ViewHolder>(ArrayList()) {
    override fun onBindView(holder: ViewHolder, data: BrokenScreen, position: Int, size: Int) {
        holder.bind(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBrokenTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(binding: ViewBinding) : BaseAdapter.BaseViewHolder<BrokenScreen, ItemBrokenTypeBinding>(binding) {
        override fun bind(data: BrokenScreen) {
            // Glide requests made with the application context follow the app's lifetime, so they
            // are not cancelled when the hosting screen stops.
            val app = PrankApplication.instance
            val requestManager = Glide.with(app)
            requestManager.load(data.icon).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(binding.ivPic)
        }
    }
}
