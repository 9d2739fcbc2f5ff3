package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus

/**
 * Holds the event posted once a broken-screen prank has started and the app went to the
 * background.
 */
interface EventBusPresenterShatApp : EventBusPresenter {
    /**
     * Has no fields; the type alone is the signal.
     */
    class Event
}
