/*
 * List item holder that keeps the item's binding, cast to VB without a check, and uses its root as
 * the item view.
 */
package com.basic.withviewbinding

import androidx.viewbinding.ViewBinding
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding

/**
 * RecyclerView holder over an item's binding.
 */
@Suppress("UNCHECKED_CAST")
open class BasicRvViewHolder<T, VB : ViewBinding>(vb: ViewBinding) : BasicRvViewHolderWithoutBinding<T>(vb.root) {

    /**
     * A binding of the wrong type fails only where a VB-typed member is used.
     */
    val binding: VB = vb as VB

    fun getString(resId: Int): String = getContext().getString(resId)
}
