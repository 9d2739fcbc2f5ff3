/*
 * Lists light saber items in a RecyclerView, loading each image with Glide and giving the first
 * and last configured sabers extra edge margin. Taps are reported through onItemClickListener as
 * the holder's adapter position, after the base adapter's own binding has run.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutLightSaberItemBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter
import app.game.LightSaberConfig
import model.LightSaberItem
import app.device.DisplayUtils

class LightSaberRVAdapter : BaseAdapter<LightSaberItem, LightSaberRVAdapter.ViewHolder>() {
    /**
     * Receives the tapped row's position; while null, taps do nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null
    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        LayoutLightSaberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind time, so it
            // stays right if items move without a rebind.
            onItemClickListener?.let { it(holder.adapterPosition) }
        }
    }

    class ViewHolder(binding: LayoutLightSaberItemBinding) : BaseViewHolder<LightSaberItem, LayoutLightSaberItemBinding>(binding) {
        override fun bind(data: LightSaberItem) {
            Glide.with(context)
                .load(data.image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(binding.ivLightSaber)
            // The first and last sabers get extra spacing at the list edges
            when (data) {
                // Items are matched by equality against LightSaberConfig.sabers, which must not be
                // empty because first() and last() throw on an empty list; with a single saber
                // only this first branch runs.
                LightSaberConfig.sabers.first() -> {
                    val params =
                        binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = DisplayUtils.dpToPx(22f)
                    // Assigning layoutParams back makes the view take up the changed margin.
                    binding.root.layoutParams = params
                }

                LightSaberConfig.sabers.last() -> {
                    val params =
                        binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = DisplayUtils.dpToPx(22f)
                    binding.root.layoutParams = params
                }
            }
        }
    }

}
