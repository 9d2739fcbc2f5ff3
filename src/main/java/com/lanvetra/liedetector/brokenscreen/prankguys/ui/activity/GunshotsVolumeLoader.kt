/*
 * Plays the gunshot sound on each tap and keeps the latest id on the activity for onDestroy.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager

class GunshotsVolumeLoader(private val activity: CameraBrokenActivity) {

    suspend fun load() {
        activity.gunshotSoundId = SoundManager.SoundEffect.Gunshots.play(0)
    }
}
