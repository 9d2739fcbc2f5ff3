/*
 * Contract pair for the main screen. The presenter interface puts EventBus and lifecycle
 * annotations on methods it inherits. The implementation binds the base MVP presenter to any
 * MvpView and adds no behaviour of its own.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.base.MvpController;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter;

import mvp.MvpView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public interface MainController {
    /**
     * Joins the base controller contract with EventBusPresenter, so one presenter both drives the
     * page and handles bus events.
     */
    interface Presenter extends MvpController.Presenter, EventBusPresenter {
        /**
         * Declared with the Subscribe annotation, so EventBus delivers these events on the main
         * thread.
         */
        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        void onMessageEvent(EventBusPresenter eventBusPresenter);

        /**
         * Runs at ON_DESTROY, so the subscription ends together with the owner's lifecycle.
         */
        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void unregisterEventBus();
    }

    /**
     * Main-screen presenter; all of its behaviour comes from the base presenter, over any MvpView
     * page.
     */
    final class PresenterImp extends MvpController.PresenterImp<MvpView> implements Presenter {
        /**
         * Passes the view straight to the base presenter, which keeps it.
         */
        public PresenterImp(MvpView mvpView) {
            super(mvpView);
        }
    }
}
