/*
 * When the popup window is dismissed, tells the dialog to restore the window state it saved when
 * the popup was shown.
 */
package app.ui

import android.widget.PopupWindow
import com.basic.withoutbinding.BasicPopDialogWithoutBinding
import com.basic.withviewbinding.BasicPopDialog

/**
 * [PopupWindow.OnDismissListener] 的适配器，用于 PopupWindow 消失后恢复窗口的属性
 *
 */
internal class PopupDismissListener(popup: BasicPopDialog) :
    PopupWindow.OnDismissListener {

    private val popup: BasicPopDialogWithoutBinding = popup

    override fun onDismiss() {
        popup.restoreWindow()
    }
}
