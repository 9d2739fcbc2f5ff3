/*
 * Defines the presenter contract for screens hosted in MainActivity and a base implementation of
 * it. Presenter redeclares the EventBus message callback and the ON_DESTROY unregister callback
 * from MvpController.Presenter, each with its annotation. PresenterImp builds a Model from the
 * first LifecycleOwner it can reach through its view. It also fetches MainActivity's presenter
 * lazily, so a screen can call the activity-level MainController.Presenter without being handed
 * it.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.fragment.base

import android.content.ContextWrapper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.lanvetra.liedetector.brokenscreen.prankguys.model.Model
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.MainActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.MainController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.base.MvpController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter

import mvp.OnDisplayListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

interface MainFragmentController {
    interface Presenter : MvpController.Presenter {
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onMessageEvent(any: EventBusPresenter)

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun unregisterEventBus()
    }

    open class PresenterImp<V : OnDisplayListener>(mView: V) : MvpController.PresenterImp<V>(mView),
        Presenter {
        fun getModel2(): Model {
            return getModel()
        }

        override fun getModel(): Model {
            // Lookup order is the view itself, then its context, then the base context of a
            // wrapped context; if none of these is a LifecycleOwner, the Model receives null.
            val lifecycleOwner = view as? LifecycleOwner
                ?: ((view.context as? LifecycleOwner)
                    ?: ((view.context as? ContextWrapper)?.baseContext as? LifecycleOwner))
            return Model(lifecycleOwner)
        }


        /**
         * PUBLICATION mode lets concurrent first reads each run the block but publishes only one
         * result. A context that is neither MainActivity nor a ContextWrapper around one makes the
         * casts throw ClassCastException on first access.
         */
        val presenterLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            val mainActivity = when (context) {
                is MainActivity -> context as MainActivity
                else -> (context as ContextWrapper).baseContext as MainActivity
            }
            //要强制转换
            mainActivity.mPresenter as MainController.Presenter
        }


    }
}
