/*
 * Shows the lie-test result in a dialog that passes no activity to the base class; tapping the OK
 * view dismisses it.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.view.View
import android.view.ViewGroup

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogLieResultBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

class LieResultDialog protected constructor() : BaseDialog<BaseActivity<*>, DialogLieResultBinding>(null) {
    override fun getClickViews(): Array<View> = arrayOf(binding.tvOkGotIt, binding.flLieResult)

    override fun onDismiss() {
    }

    /**
     * MATCH_PARENT makes the dialog as wide as the screen instead of the width of its content.
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT


    /**
     * Only the OK view has a branch, so a click on the result frame matches no case and does
     * nothing.
     */
    override fun onClickView(view: View) {
        when (view) {
            binding.tvOkGotIt -> {
                dismiss()
            }
        }
    }
}
