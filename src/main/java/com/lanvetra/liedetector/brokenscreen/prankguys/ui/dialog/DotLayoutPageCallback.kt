/*
 * Keeps the how-to-play dialog's top bar in step with a two-page tutorial pager. On each page
 * change it marks the tab for that page. It also switches the tip, the never-show selector and the
 * action label between their first-page and last-page states.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import androidx.viewpager2.widget.ViewPager2
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import extensions.setViewGone
import extensions.setViewVisible

class DotLayoutPageCallback(
    private val dialog: HowToPlayHaircutPopDialog
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Both tabs are cleared first, so exactly one is selected on page 0 or 1. Any other
        // position leaves neither tab selected and the other views unchanged.
        dialog.binding.layoutTopBarHowToPlay.rivTab1.isSelected = false
        dialog.binding.layoutTopBarHowToPlay.rivTab3.isSelected = false
        when (position) {
            0 -> {
                dialog.binding.layoutTopBarHowToPlay.tvTip.setViewGone()
                dialog.binding.layoutTopBarHowToPlay.rivTab1.isSelected = true
                dialog.binding.layoutTopBarHowToPlay.layoutNeverShowSelector.setViewGone()
                dialog.binding.layoutTopBarHowToPlay.tvAction.setText(R.string.Next)
            }

            1 -> {
                dialog.binding.layoutTopBarHowToPlay.tvTip.setViewVisible()
                dialog.binding.layoutTopBarHowToPlay.rivTab3.isSelected = true
                dialog.binding.layoutTopBarHowToPlay.layoutNeverShowSelector.setViewVisible()
                dialog.binding.layoutTopBarHowToPlay.tvAction.setText(R.string.ok_got_it)
            }
        }
    }

}
