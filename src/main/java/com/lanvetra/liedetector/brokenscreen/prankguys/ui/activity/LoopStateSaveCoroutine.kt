/*
 * Writes the loop button's selected state to the same "sound_is_loop" key that
 * LoopStateDefaultCoroutine reads. The view is read when the coroutine runs, not when it is
 * constructed.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityFunnySoundBinding
import kotlinx.coroutines.CoroutineScope
import app.ui.SharedPrefsUtils

internal class LoopStateSaveCoroutine(private val binding: ActivityFunnySoundBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SharedPrefsUtils.put(SharedPrefsUtils.appContext, "sound_is_loop", binding.ivSoundLoop.isSelected)
    }
}
