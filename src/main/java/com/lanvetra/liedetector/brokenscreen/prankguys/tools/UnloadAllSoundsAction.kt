package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import com.basic.mvp.BasicMvpModel
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager.SoundEffect

class UnloadAllSoundsAction : (BasicMvpModel.SuccessEmitter) -> Unit {

    private val sounds: List<SoundEffect>? = null

    override fun invoke(p1: BasicMvpModel.SuccessEmitter) {
        sounds!!.forEach {
            it.unload2()
        }

        // Success is emitted only after every listed sound is unloaded, with the shared lock as
        // the value.
        p1.emitSuccess(SoundManager.lock)
    }
}
