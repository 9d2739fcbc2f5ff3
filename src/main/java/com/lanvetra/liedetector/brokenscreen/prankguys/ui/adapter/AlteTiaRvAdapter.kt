/*
 * Shows a list of string resource IDs, one per row, each as the text of an inflated question item
 * layout.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ItemQuestionBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base.BaseAdapter

class AlteTiaRvAdapter : BaseAdapter<Int, AlteTiaRvAdapter.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        ItemQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )


    class ViewHolder(binding: ViewBinding) : BaseViewHolder(binding) {
        override fun bind(data: Any) {
            binding as ItemQuestionBinding
            // The Int item is a string resource ID resolved through the holder's context, so a
            // value that isn't a valid ID makes getString throw.
            binding.tvContent.text = context.getString(data as Int)
        }
    }
}
