/*
 * Shows ingredient images whose drawables are looked up by name, built from each item's kind and
 * type. Only kind 3 items can show a selection mark. bind records this in selectable and
 * setSelected reads it, so the mark follows selection only once the holder has been bound.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ItemIngredientBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter
import model.FruitSpawn

class IngredientRvAdapter : BaseAdapter<FruitSpawn, IngredientRvAdapter.ViewHolder>() {
    class ViewHolder(binding: ViewBinding) : BaseViewHolder<FruitSpawn, ItemIngredientBinding>(binding) {
        var selectable = false
        override fun bind(data: FruitSpawn) {
            val kind = data.kind
            val prefix = when (kind) {
                1 -> "ingredient_"
                else -> "straw_"
            }
            val index = data.type
            // Drawables are looked up by name, e.g. "ingredient_2" or "straw_1"
            val resId = when (kind) {
                3 -> when (index) {
                    0 -> context.resources.getIdentifier("no_straw", "drawable", context.packageName)
                    else -> context.resources.getIdentifier("$prefix$index", "drawable", context.packageName)
                }
                else -> context.resources.getIdentifier("$prefix$index", "drawable", context.packageName)
            }
            selectable = kind == 3
            binding.ivImg.setImageResource(resId)
        }

        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            // A holder that is not selectable leaves ivImgSelect untouched, so its visibility then
            // comes from the layout or from an earlier bind.
            if (selectable) {
                binding.ivImgSelect.visibility = if (selected) View.VISIBLE else View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemIngredientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
