/*
 * On a click, looks up the item at the holder's adapter position as it is at click time and passes
 * it, with the holder, to the adapter's clickListener. Nothing happens when no listener is set or
 * no item is found.
 */
package app.ui

import android.view.View
import com.basic.withoutbinding.BasicRvAdapter
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding

/**
 * [View.OnClickListener] 的子类，更加方便的获取 AdapterPosition 获取当前位置的实例
 *
 */
internal class ItemClickListener(
    private val adapter: BasicRvAdapter,
    private val viewHolder: BasicRvViewHolderWithoutBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = adapter.clickListener ?: return
        val item = adapter.getItem(viewHolder.adapterPosition) ?: return
        listener(item, viewHolder)
    }
}
