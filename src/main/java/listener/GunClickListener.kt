/*
 * Reads adapterPosition at click time, so a row that moved since binding reports its new place. A
 * null onGunClick makes the tap do nothing.
 */
package listener

import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.GunSimulatorRVAdapter

/**
 * A tap on a weapon of the list: the adapter's onGunClick gets the holder's position.
 */
class GunClickListener(
    private val adapter: GunSimulatorRVAdapter,
    private val holder: GunSimulatorRVAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onGunClick?.invoke(holder.adapterPosition)
    }
}
