/*
 * Base presenter for one view. The constructor keeps the view and, when the view is a
 * LifecycleOwner, registers the presenter so onDestroy runs on ON_DESTROY. It then calls
 * createModel.
 */
package com.basic.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.lanvetra.liedetector.brokenscreen.prankguys.model.Model
import mvp.MvpView

interface BasicMvpController {

    /**
     * 頁面的控制器
     */
    abstract class MvpPresenterImp<V : MvpView, M : BasicMvpModel> : LifecycleObserver {

        val view: V

        constructor(mView: V) {
            view = mView
            if (mView is LifecycleOwner) (mView as LifecycleOwner).lifecycle.addObserver(this)
            // This runs inside the base constructor, so a subclass's own property initializers
            // have not run yet when createModel executes.
            createModel()
        }

        abstract fun createModel(): Model

        /**
         * 頁面關閉的時候呼叫
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        protected open fun onDestroy() = Unit
    }
}
