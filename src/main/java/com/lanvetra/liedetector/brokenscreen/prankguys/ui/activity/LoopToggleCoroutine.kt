/*
 * Toggles looping for the funny-sound screen. It flips the loop button, logs the new state, saves
 * it on Dispatchers.IO and waits for that save. It then applies the state to the player, if one
 * exists, and to the selected item. For example, going from unselected to selected logs "loop_on",
 * saves true, sets isLooping to true and sends the "loop" action.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import analytics.Analytics
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityFunnySoundBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoopToggleCoroutine(
    private val binding: ActivityFunnySoundBinding,
    private val activity: FunnySoundActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ivSoundLoop = binding.ivSoundLoop
        ivSoundLoop.isSelected = !ivSoundLoop.isSelected
        Analytics.logEvent("sound_use", if (binding.ivSoundLoop.isSelected) "loop_on" else "loop_off")
        // Persist the loop state off the main thread
        withContext(Dispatchers.IO, LoopStateSaveCoroutine(binding))
        val isLoop = binding.ivSoundLoop.isSelected
        activity.mediaPlayer?.isLooping = isLoop
        val action = if (binding.ivSoundLoop.isSelected) "loop" else "play"
        activity.updateItemState(activity.selectedPosition, 0, action, false)
        activity.adapter.notifyItemPayload(activity.selectedPosition, action)
    }
}
