/*
 * Base RecyclerView adapter that holds a private copy of the item list plus at most one selected
 * item. Selection changes go out as partial updates. setSelectedItem notifies the old and new
 * positions with a Bundle payload key, and the payload overload of onBindViewHolder passes each
 * key to onPayloadChanged. When a key is handled, the full bind is skipped. Row clicks resolve the
 * item at click time and pass it to clickListener.
 */
package com.basic.withoutbinding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView Adapter
 *
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BasicRvAdapter<B, VH : BasicRvViewHolderWithoutBinding<B>> : RecyclerView.Adapter<VH>() {

    private var items: ArrayList<B> = ArrayList()

    /**
     * 取得在此位置的數據
     *
     * @param pos 要取得資料的位置
     */
    fun getItem(pos: Int): B? =
        if (pos in 0 until items.size)
            /**
             * An out-of-range position, such as -1 for a holder without a position, gives null
             * instead of throwing.
             */
            items[pos]
        else
            null

    /**
     * This stays false until the first setSelectedItem call; until then binding leaves each
     * holder's selected state untouched.
     */
    private var hasSelection = false

    private var selectedItem: B? = null

    var clickListener: ((B, VH) -> Unit)? = null

    fun getSelectedItem(): B? = selectedItem

    fun setDataList(dataList: List<B>) {
        // Equal lists, compared item by item with equals, cause no notification.
        if (dataList.size != items.size || dataList != items) {
            val lastSize = items.size
            items = ArrayList(dataList)
            if (items.isNotEmpty()) {
                // Example: going from 0 to 3 items notifies an insert of range 0..3, from 3 to 0 a
                // removal of 3, and from 3 to 5 a full data-set change.
                if (lastSize > 0) notifyDataSetChanged()
                else notifyItemRangeInserted(0, items.size)
            } else notifyItemRangeRemoved(0, lastSize)
        }
    }

    final override fun getItemCount() = items.size

    fun setSelectedItem(item: B?) {
        hasSelection = true
        // Positions come from indexOf. Items equal by equals resolve to the first match, and an
        // item not in the list gives -1 and no notification.
        val oldSelectedItemIndex = if (selectedItem == null)
            -1
        else
            items.indexOf(selectedItem)
        selectedItem = item
        val newSelectedItemIndex = if (item == null)
            -1
        else
            items.indexOf(item)
        if (oldSelectedItemIndex in 0 until items.size)
            onItemSelectedChanged(oldSelectedItemIndex, false)
        // Example: moving the selection from index 2 to 5 sends onItemSelectedChanged(2, false)
        // and then (5, true). Selecting the same item again refreshes that row twice.
        if (newSelectedItemIndex in 0 until items.size)
            onItemSelectedChanged(newSelectedItemIndex, true)
    }

    @CallSuper
    open fun onPayloadChanged(holder: VH, position: Int, payloadKey: String, payloads: Bundle): Boolean {
        when (payloadKey) {
            "BasicViewHolder_UpdateViewSelectedState" -> {
                val item = items[position]
                holder.setSelected(if (selectedItem == null) false else selectedItem == item)
                return true
            }
        }
        return false
    }

    /**
     * 在Payload裡跟Item的選取狀態有關
     */
    open fun onItemSelectedChanged(position: Int, selected: Boolean) {
        notifyItemPayload(position, "BasicViewHolder_UpdateViewSelectedState")
    }

    // ==================== Override ViewHolder ====================

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
            if (hasSelection)
                holder.setSelected(if (selectedItem == null) false else selectedItem == item)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        val payload = payloads.firstOrNull()
        // Only the first payload is examined, and only if it is a Bundle. If any of its keys is
        // handled the full bind is skipped; otherwise super falls back to the full
        // onBindViewHolder.
        if (payload != null && payload is Bundle) {
            val payloadKeys = payload.keySet()
            val removeKeys = ArrayList<String>()
            payloadKeys.forEach {
                if (onPayloadChanged(holder, position, it, payload))
                    removeKeys.add(it)
            }
            if (removeKeys.isNotEmpty())
                return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    // ==================== InitViewHolder(Override ViewHolder) ====================

    abstract fun createViewHolder(parent: ViewGroup): VH

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createViewHolder(parent)
        // The position is read at click time, so an item that moved after binding still resolves
        // correctly, and a holder with no position invokes nothing.
        holder.itemView.setOnClickListener { v ->
            val item = getItem(holder.adapterPosition)
            if (item != null)
                clickListener?.let { it(item, holder) }
        }
        return holder
    }

    // ==================== notify ====================

    fun notifyItemPayload(position: Int, payloadKey: String) {
        // onPayloadChanged uses only the key; the true value is never read.
        notifyItemRangeChanged(position, 1, bundleOf(payloadKey to true))
    }
}
