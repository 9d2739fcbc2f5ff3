/*
 * Lifecycle observer that, on its owner's destroy event, submits the unload-all-sounds action
 * through the model's subscribe helper.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.basic.mvp.BasicMvpModel

class SoundsDestroyObserver : LifecycleObserver {
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        BasicMvpModel.SubscribeHelper.subscribe(UnloadAllSoundsAction())
    }
}
