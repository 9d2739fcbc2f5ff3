/*
 * Routes the clicks of a view array to the component's onClickView, skipping a null array and null
 * entries.
 */
package com.basic.withoutbinding

import android.view.View

/**
 * Sends the clicks of the given views to the component's onClickView.
 */
object ClickListenerHelper {
    fun setClickListeners(component: BasicUIComponent, views: Array<out View?>?) {
        views?.forEach { view -> view?.let { component.setOnClickView(it, component::onClickView) } }
    }
}
