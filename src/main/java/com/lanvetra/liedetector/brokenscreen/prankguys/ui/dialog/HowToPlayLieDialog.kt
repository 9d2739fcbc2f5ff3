/*
 * Shows a single-page lie detector tutorial with a never-show option and an OK button. Tapping OK
 * saves the selector state under "lie_never_show_again" on an IO coroutine, dismisses, and logs ok
 * or ok_never; the close button only dismisses. onDismiss always runs the caller's callback and
 * logs close or close_never unless OK was used. onShow clears okClicked and logs a display event.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import analytics.Analytics
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.basic.withviewbinding.BasicActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogHowToPlayLieBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LieDetectorActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog
import com.umeng.analytics.MobclickAgent
import extensions.setViewVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.SharedPrefsUtils

class HowToPlayLieDialog(
    mActivity: LieDetectorActivity,
    private val onDismissCallback: () -> Unit,
) : BaseDialog<BasicActivity<*>, DialogHowToPlayLieBinding>(mActivity) {

    override fun getClickViews(): Array<View> =
        arrayOf(
            binding.layoutTopBarHowToPlay.ivClose,
            binding.layoutTopBarHowToPlay.layoutNeverShowSelector,
            binding.layoutTopBarHowToPlay.tvAction
        )

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0.2f

    init {
        // The top bar is set up once here in its final-page form: the selector is visible and the
        // action is labelled as the closing OK.
        binding.layoutTopBarHowToPlay.layoutNeverShowSelector.setViewVisible()
        binding.layoutTopBarHowToPlay.tvAction.setText(R.string.ok_got_it)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Invoked on every dismissal, whether by close, by OK or by any other dismiss, and before
        // the close event is logged.
        onDismissCallback.invoke()
        if (!okClicked) {
            //close / close_never
            Analytics.logEvent(
                "lie_tutorial_click", if (binding.layoutTopBarHowToPlay.ivNeverShowSelector.isSelected) {
                    "close_never"
                } else "close"
            )
        }
    }

    private var okClicked = false
    override fun onShow() {
        super.onShow()
        // The display event is skipped when Analytics.context is null.
        Analytics.context?.let { MobclickAgent.onEvent(it, "lie_tutorial_display") }
        okClicked = false
    }

    override fun onClickView(view: View) {
        when (view) {
            binding.layoutTopBarHowToPlay.ivClose -> {
                dismiss()
            }

            binding.layoutTopBarHowToPlay.layoutNeverShowSelector -> {
                binding.layoutTopBarHowToPlay.ivNeverShowSelector.apply {
                    this.isSelected = !this.isSelected
                }
            }

            binding.layoutTopBarHowToPlay.tvAction -> {
                okClicked = true
                // Persist the "never show again" choice off the main thread.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // The selector state is written whether it is true or false, so pressing OK
                    // with it unticked replaces an earlier true.
                    SharedPrefsUtils.put(
                        SharedPrefsUtils.appContext,
                        "lie_never_show_again",
                        binding.layoutTopBarHowToPlay.ivNeverShowSelector.isSelected
                    )
                }
                dismiss()
                // Logged after dismiss(). okClicked was already set, so onDismiss adds no close
                // event on this path.
                Analytics.logEvent(
                    "lie_tutorial_click", if (binding.layoutTopBarHowToPlay.ivNeverShowSelector.isSelected) {
                        "ok_never"
                    } else "ok"
                )
            }
        }
    }

}
