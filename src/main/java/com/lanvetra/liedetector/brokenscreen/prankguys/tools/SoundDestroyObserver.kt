/*
 * Lifecycle observer that, when its owner is destroyed, submits an unload action for its one sound
 * through the model's subscribe helper.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.basic.mvp.BasicMvpModel

class SoundDestroyObserver(private val sound: SoundManager.SoundEffect) : LifecycleObserver {
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        BasicMvpModel.SubscribeHelper.subscribe(UnloadSoundAction(sound))
    }
}
