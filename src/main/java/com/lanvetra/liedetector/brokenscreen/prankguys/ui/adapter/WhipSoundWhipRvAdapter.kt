/*
 * Lists whip sounds by localized name with a 1-based number appended, and restyles a row on
 * selection by recoloring the name and toggling a selection marker.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutSoundWhipItemBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter
import model.WhipSound

class WhipSoundWhipRvAdapter : BaseAdapter<WhipSound, WhipSoundWhipRvAdapter.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        LayoutSoundWhipItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    class ViewHolder(binding: LayoutSoundWhipItemBinding) : BaseViewHolder<WhipSound, LayoutSoundWhipItemBinding>(binding) {
        override fun bind(data: WhipSound) {
            // The number comes from the holder's position, so position 0 shows the name followed
            // by " 1" and position 2 by " 3"; a row that moves without a rebind keeps its old
            // number.
            binding.tvWhipName.text = context.getString(data.nameRes) + " " + (adapterPosition + 1)
        }

        override fun setSelected(isSelected: Boolean) {
            // The base holder's selection handling runs before the label color and marker
            // visibility are set.
            super.setSelected(isSelected)
            if (isSelected) {
                binding.tvWhipName.setTextColor(Color.parseColor("#FFFDDD30"))
                binding.viewSelected.visibility = View.VISIBLE
            } else {
                binding.tvWhipName.setTextColor(Color.parseColor("#FFFFFFFF"))
                binding.viewSelected.visibility = View.INVISIBLE
            }
        }

    }
}
