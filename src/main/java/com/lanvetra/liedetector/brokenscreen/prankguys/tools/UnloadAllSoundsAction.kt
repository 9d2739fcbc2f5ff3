/*
 * Unloads every SoundEffect entry from the shared pool, then reports success by emitting
 * SoundManager.lock.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import com.basic.mvp.BasicMvpModel
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager.SoundEffect

class UnloadAllSoundsAction : (BasicMvpModel.SuccessEmitter<Any>) -> Unit {

    /**
     * The entry array is fetched once at construction and reused on each invoke.
     */
    private val sounds = SoundEffect.values()

    override fun invoke(p1: BasicMvpModel.SuccessEmitter<Any>) {
        sounds.forEach {
            it.unload()
        }

        p1.emitValue(SoundManager.lock)
    }
}
