/*
 * Shows a list of bomb choices, where each Int item is a code from 1 to 6 that picks both the
 * row's picture and its name.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutTimeBombBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter

/**
 * The item type is the bare bomb code rather than a model object, so the list given to the base
 * adapter holds plain values such as 1 through 6.
 */
class TimeBombListAdapter : BaseAdapter<Int, TimeBombListAdapter.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        LayoutTimeBombBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    class ViewHolder(binding: ViewBinding) : BaseViewHolder<Int, LayoutTimeBombBinding>(binding) {
        override fun bind(data: Int) {
            // Each code selects a matching drawable and string, for example 4 shows iv_bomb_list_4
            // with the gas name and 6 shows iv_bomb_list_6 with the tomahawk name; any code
            // outside 1 to 6 falls to the empty else branch and leaves the views unchanged.
            when (data) {
                1 -> {
                    binding.ivBombList.setImageResource(R.drawable.iv_bomb_list_1)
                    binding.tvBomb.text = this.getString(R.string.skibidi)
                }

                2 -> {
                    binding.ivBombList.setImageResource(R.drawable.iv_bomb_list_2)
                    binding.tvBomb.text = this.getString(R.string.c4)
                }

                3 -> {
                    binding.ivBombList.setImageResource(R.drawable.iv_bomb_list_3)
                    binding.tvBomb.text = this.getString(R.string.frostbite)
                }

                4 -> {
                    binding.ivBombList.setImageResource(R.drawable.iv_bomb_list_4)
                    binding.tvBomb.text = this.getString(R.string.gas)
                }

                5 -> {
                    binding.ivBombList.setImageResource(R.drawable.iv_bomb_list_5)
                    binding.tvBomb.text = this.getString(R.string.nuclear)
                }

                6 -> {
                    binding.ivBombList.setImageResource(R.drawable.iv_bomb_list_6)
                    binding.tvBomb.text = this.getString(R.string.tomahawk)
                }

                else -> {}
            }
        }
    }
}
