/*
 * Extends EventBusPresenter with a second main-thread subscription for AdMessage events.
 * EventBusPresenterAdHelper gives implementers ready bodies: the shared callbacks forward to
 * EventBusPresenter.EventBusPresenterHelper, and the ad callback does nothing.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface EventBusPresenterAd : EventBusPresenter {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus()

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(any: EventBusPresenter)

    /**
     * Receives only AdMessage posts, separate from onMessageEvent, so ad events and general
     * presenter events can be handled apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdMessageEvent(data: AdMessage)


    /**
     * Carries no fields, so only its type tells subscribers that an ad event happened.
     */
    class AdMessage

    object EventBusPresenterAdHelper {
        @Subscribe(threadMode = ThreadMode.MAIN)
        @JvmStatic
        fun onMessageEvent(
            eventBusPresenterAd: EventBusPresenterAd,
            any: EventBusPresenter
        ) {
            EventBusPresenter.EventBusPresenterHelper.onMessageEvent(
                eventBusPresenterAd,
                any
            )
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        @JvmStatic
        fun unregisterEventBus(eventBusPresenterAd: EventBusPresenterAd) {
            EventBusPresenter.EventBusPresenterHelper.unregisterEventBus(eventBusPresenterAd)
        }


        @Subscribe(threadMode = ThreadMode.MAIN)
        @JvmStatic
        fun onAdMessageEvent(
            eventBusPresenterAd: EventBusPresenterAd,
            data: EventBusPresenterAd.AdMessage
        ) {
        }
    }
}
