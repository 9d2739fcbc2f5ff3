/*
 * Hands a long press to the adapter's onSoundClick, with the position read at press time.
 */
package listener

import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.FunnySoundAdapter

/**
 * A long press on a sound hands its position, item and holder to the adapter's onSoundClick; the
 * press is consumed, so no plain click follows when the finger lifts.
 */
class SoundLongClickListener(
    private val holder: FunnySoundAdapter.ViewHolder,
    private val adapter: FunnySoundAdapter,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition
        // When there is no item at that position, returning false leaves the press unconsumed and
        // nothing is called.
        val item = adapter.getItem(position) ?: return false
        adapter.onSoundClick?.invoke(position, item, holder)
        return true
    }
}
