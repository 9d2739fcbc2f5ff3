/*
 * Contract pair for the prank fragment. The presenter interface extends the main-fragment
 * presenter and restates its bus handler and unregister method with EventBus and lifecycle
 * annotations. The implementation binds the base presenter to an OnDisplayListener and adds
 * nothing.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.fragment.base.MainFragmentController;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter;

import mvp.OnDisplayListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public interface PrankController {
    /**
     * Through the main-fragment presenter, the same object both drives the page and receives bus
     * events.
     */
    interface Presenter extends MainFragmentController.Presenter {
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
     * Prank-screen presenter; it takes an OnDisplayListener, and all of its behaviour comes from the
     * base presenter.
     */
    final class PresenterImp extends MainFragmentController.PresenterImp<OnDisplayListener> implements Presenter {
        /**
         * Passes the listener straight to the base presenter, which keeps it.
         */
        public PresenterImp(OnDisplayListener onDisplayListener) {
            super(onDisplayListener);
        }
    }
}
