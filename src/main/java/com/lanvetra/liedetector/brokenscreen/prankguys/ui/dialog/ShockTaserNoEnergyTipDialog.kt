/*
 * Shows a full-screen tip with a close control and an action control: closing only dismisses the
 * dialog, while the action control runs the caller's onAction callback first and then dismisses.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.view.View
import android.view.ViewGroup

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogShockTaserNoEnergyTipBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

class ShockTaserNoEnergyTipDialog(mActivity: BaseActivity<*>, val onAction: () -> Unit) : BaseDialog<BaseActivity<*>, DialogShockTaserNoEnergyTipBinding>(mActivity) {

    override fun getClickViews(): Array<View> = arrayOf(binding.ivClose, binding.tvAction)

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * The content behind the dialog is dimmed only lightly, at 0.2 on the window's 0 to 1 dim
     * scale.
     */
    override fun getDimAmount(): Float = 0.2f

    override fun onClickView(view: View) {
        when (view) {
            binding.ivClose -> dismiss()
            // onAction runs before dismiss, so the callback executes while the dialog is still
            // showing.
            binding.tvAction -> {
                onAction()
                dismiss()
            }
        }
    }
}
