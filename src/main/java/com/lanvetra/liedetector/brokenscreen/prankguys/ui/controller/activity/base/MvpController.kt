/*
 * Base presenter that keeps the view's context and ties EventBus registration to a lifecycle. At
 * construction it looks for a LifecycleOwner in the view itself, then the view's context, then
 * that context's base, and registers with EventBusPresenterHelper. getModel resolves the same
 * owner for the Model. On ON_DESTROY, the parent's teardown runs first and EventBus unregistration
 * second.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.base

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.basic.mvp.BasicMvpController
import com.lanvetra.liedetector.brokenscreen.prankguys.model.Model
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter
import mvp.MvpView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface MvpController {

    interface Presenter : EventBusPresenter

    open class PresenterImp<V : MvpView>(mView: V) :
        BasicMvpController.MvpPresenterImp<V, Model>(mView), MvpController.Presenter {

        /**
         * Set once in init from the view and never reassigned.
         */
        val context: Context

        init {
            context = mView.context
            // the view itself, else its context or that context's base, owns the lifecycle
            (mView as? LifecycleOwner ?: when (val viewContext = mView.context) {
                is LifecycleOwner -> viewContext
                is ContextWrapper -> viewContext.baseContext as? LifecycleOwner
                else -> null
            }).let {
                // Receives null when none of the three candidates is a LifecycleOwner.
                EventBusPresenter.EventBusPresenterHelper.registerEventBus(this, it)
            }
        }

        /**
         * Delegates to getModel so subclasses can override the model without touching createModel.
         */
        override fun createModel(): Model = getModel()

        open fun getModel(): Model = with(view) {
            Model(this as? LifecycleOwner ?: when (val viewContext = this.context) {
                is LifecycleOwner -> viewContext
                is ContextWrapper -> viewContext.baseContext as? LifecycleOwner
                else -> null
            })
        }

        /**
         * Declared here, on the class, so EventBus finds a subscriber method when registering,
         * and subclasses inherit both bodies.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusPresenter) = super.onMessageEvent(any)

        /**
         * Overridden only to call the parent; onDestroy below relies on it.
         */
        override fun unregisterEventBus() = super.unregisterEventBus()

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroy() {
            super.onDestroy()
            // Runs after the parent's teardown, so the presenter stops receiving events once the
            // owner is destroyed.
            unregisterEventBus()
        }

    }

}
