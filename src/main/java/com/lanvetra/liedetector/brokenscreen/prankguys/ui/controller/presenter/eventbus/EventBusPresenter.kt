/*
 * Gives presenters a default greenrobot EventBus subscription tied to an Android lifecycle. A
 * presenter registers through EventBusPresenterHelper.registerEventBus, which also adds it as an
 * observer of a lifecycle. The ON_DESTROY annotation then makes that lifecycle call
 * unregisterEventBus, so the bus stops holding the presenter.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface EventBusPresenter : LifecycleObserver {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() = EventBusPresenterHelper.unregisterEventBus(this)

    /**
     * Subscribes on the main thread to posted objects of type EventBusPresenter; the default body
     * does nothing, so implementers override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(any: EventBusPresenter) = EventBusPresenterHelper.onMessageEvent(this, any)

    object EventBusPresenterHelper {
        @JvmStatic
        fun registerEventBus(eventBusPresenter: EventBusPresenter, lifeCycleOwner: LifecycleOwner?) {
            // The check makes repeated calls harmless: a second call neither registers again nor
            // re-adds the observer.
            if (!EventBus.getDefault().isRegistered(eventBusPresenter)) {
                EventBus.getDefault().register(eventBusPresenter)
                ((lifeCycleOwner ?: eventBusPresenter) as? LifecycleOwner)?.let {
                    //重新绑定到生命周期
                    it.lifecycle.removeObserver(eventBusPresenter)
                    it.lifecycle.addObserver(eventBusPresenter)

                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        @JvmStatic
        fun unregisterEventBus(eventBusPresenter: EventBusPresenter) {
            if (EventBus.getDefault().isRegistered(eventBusPresenter)) {
                EventBus.getDefault().unregister(eventBusPresenter)
            }
        }

        //接受到消息之后调用的方法
        @Subscribe(threadMode = ThreadMode.MAIN)
        @JvmStatic
        fun onMessageEvent(
            eventBusPresenter: EventBusPresenter,
            any: EventBusPresenter
        ) {
        }
    }
}
