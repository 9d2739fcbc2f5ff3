/*
 * Lists cry sounds as an icon plus a localized name, and restyles a row when its selected state
 * changes by recoloring the label and showing or hiding a selection marker.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutSoundCryItemBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter
import model.CrySound

class WhipSoundCryRvAdapter : BaseAdapter<CrySound, WhipSoundCryRvAdapter.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        LayoutSoundCryItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    class ViewHolder(binding: LayoutSoundCryItemBinding) : BaseViewHolder<CrySound, LayoutSoundCryItemBinding>(binding) {
        override fun bind(data: CrySound) {
            // Both the icon and the name come from resource IDs carried by the CrySound item.
            binding.ivCry.setImageResource(data.iconRes)
            binding.tvCry.text = context.getString(data.nameRes)
        }

        override fun setSelected(isSelected: Boolean) {
            // The base holder's selection handling runs first, then the row's look is updated.
            super.setSelected(isSelected)
            if (isSelected) {
                binding.tvCry.setTextColor(Color.parseColor("#FFFDDD30"))
                binding.viewSelected.visibility = View.VISIBLE
            } else {
                binding.tvCry.setTextColor(Color.parseColor("#FFFFFFFF"))
                // INVISIBLE rather than GONE keeps the marker's space, so the row's layout does
                // not shift when selection toggles.
                binding.viewSelected.visibility = View.INVISIBLE
            }
        }

    }
}
