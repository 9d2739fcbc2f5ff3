/*
 * Calls aniQues.c() only while isFirstUseLiePage holds true, then sets it to false so every later
 * invocation does nothing.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences

class StopAnimationOnce(val activity: LieDetectorActivity) : () -> Unit {
    override fun invoke() {
        val firstUseLiePage = AppPreferences.LieSettings.isFirstUseLiePage
        if (firstUseLiePage.value.value) {
            activity.binding.aniQues.c()
            firstUseLiePage.value.value = false
        }
    }
}
