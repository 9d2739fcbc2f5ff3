/*
 * Shows the dialog's PopupWindow at the anchor with the given gravity and zero offsets. On success
 * the dialog saves its window state. If showing throws, the exception is swallowed and onShowing
 * is called instead.
 */
package app.ui

import android.view.View
import com.basic.withoutbinding.BasicPopDialogWithoutBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

/**
 * 显示 PopupWindow
 *
 * @see com.basic.withoutbinding.BasicPopDialogWithoutBinding
 *
 */
internal class ShowPopupRunnable(
    dialog: BaseDialog,
    private val anchor: View,
    private val gravity: Int
) : Runnable {
    private val popup: BasicPopDialogWithoutBinding = dialog
    private val xOffset: Int = 0
    private val yOffset: Int = 0
    override fun run() {
        val result = runCatching {
            popup.popupWindow.showAtLocation(anchor, gravity, xOffset, yOffset)
        }
        result.onSuccess { popup.saveWindow() }
        result.onFailure {
            popup.onShowing()
        }
    }
}
