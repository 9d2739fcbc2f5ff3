/*
 * Shows a full-screen, lightly dimmed, two-page haircut tutorial. createView inflates the binding
 * and routes the close button, action button and never-show selector to onClickView. The action
 * button moves from page 0 to page 1, and on page 1 it logs an OK event and dismisses. onDismiss
 * saves the never-show choice and logs a close event for any dismissal not made through OK;
 * okClicked is cleared on every show, so each showing is judged on its own.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import analytics.Analytics
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.basic.withoutbinding.ClickListenerHelper
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogHaircutTutorialBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

class HowToPlayHaircutPopDialog(
    activity: Activity
) : BaseDialog<BaseActivity<*>, DialogHaircutTutorialBinding>(activity) {

    override fun getClickViews(): Array<View> =
        arrayOf(
            binding.layoutTopBarHowToPlay.ivClose,
            binding.layoutTopBarHowToPlay.tvAction,
            binding.layoutTopBarHowToPlay.layoutNeverShowSelector,
        )

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0.2f

    override fun createView(): View {
        binding = DialogHaircutTutorialBinding.inflate(LayoutInflater.from(activity))
        // getClickViews reads binding, so the listeners can only be attached after the inflate
        // above has assigned it.
        ClickListenerHelper.setClickListeners(this, getClickViews())

        return binding.root
    }

    private var okClicked = false
    override fun onDismiss() {
        // This runs on every dismissal path, so ticking the selector and then closing still saves
        // the preference. An unticked selector leaves the stored value as it was rather than
        // writing false.
        if (binding.layoutTopBarHowToPlay.ivNeverShowSelector.isSelected) {
            AppPreferences.HaircutTutorialSettings.neverShowTutorialPopDialog.value = true
        }
        super.onDismiss()
        if (!okClicked) {
            Analytics.logEvent(
                "clipper_tutorial_click",
                if (binding.layoutTopBarHowToPlay.ivNeverShowSelector.isSelected) {
                    "close_never"
                } else {
                    "close"
                }
            )
        }
    }

    override fun onShow() {
        super.onShow()
        okClicked = false
    }

    override fun onClickView(view: View) {
        when (view) {
            // onDismiss logs the close.
            binding.layoutTopBarHowToPlay.ivClose -> {
                dismiss()
            }

            binding.layoutTopBarHowToPlay.tvAction -> {
                // Any page index other than 0 or 1 makes the button do nothing.
                when (binding.haircutTutorialViewPager.currentItem) {
                    0 -> {
                        binding.haircutTutorialViewPager.setCurrentItem(1)
                    }

                    1 -> {
                        // Set before dismiss() so that onDismiss sees it and does not log a close
                        // event on top of the OK event.
                        okClicked = true
                        Analytics.logEvent(
                            "clipper_tutorial_click",
                            if (binding.layoutTopBarHowToPlay.ivNeverShowSelector.isSelected) {
                                "ok_never"
                            } else "ok"
                        )
                        dismiss()
                    }
                }
            }

            binding.layoutTopBarHowToPlay.layoutNeverShowSelector -> {
                binding.layoutTopBarHowToPlay.ivNeverShowSelector.apply {
                    this.isSelected = !this.isSelected
                }
            }
        }
    }

}
