/*
 * Unloads one SoundEffect, so its next play reads the asset again, then emits SoundManager.lock as
 * the success value.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import com.basic.mvp.BasicMvpModel
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager.SoundEffect

class UnloadSoundAction(
    private val sound: SoundEffect
) : (BasicMvpModel.SuccessEmitter<Any>) -> Unit {

    override fun invoke(p1: BasicMvpModel.SuccessEmitter<Any>) {
        sound.unload()

        p1.emitValue(SoundManager.lock)
    }
}
