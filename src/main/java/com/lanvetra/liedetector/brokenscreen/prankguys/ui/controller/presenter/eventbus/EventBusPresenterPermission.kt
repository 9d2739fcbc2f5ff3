/*
 * Permission outcome handling for bus-driven pages. The default handler turns a message into a
 * granted or denied call, then reports the raw result.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus

/**
 * A page waiting for a permission request's outcome (posted by DefaultPermissionCallback).
 * An implementing class declares onPermissionMessageEvent with @Subscribe, so EventBus finds it.
 */
interface EventBusPresenterPermission : EventBusPresenter {

    fun onPermissionMessageEvent(event: PermissionMessage) {
        // Only an explicit true counts as granted, so a null result calls onPermissionDenied;
        // onPermissionResult still receives the null.
        if (event.granted == true) onPermissionGranted(true) else onPermissionDenied(true)
        onPermissionResult(event.granted)
    }

    fun onPermissionResult(result: Boolean?)

    fun onPermissionGranted(granted: Boolean?) {}

    fun onPermissionDenied(denied: Boolean?) {}

    /**
     * granted is true when every permission asked for was granted.
     */
    class PermissionMessage(val granted: Boolean?)
}
