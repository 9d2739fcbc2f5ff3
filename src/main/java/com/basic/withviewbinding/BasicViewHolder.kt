/*
 * Holder for part of a page, not a list item, over a ViewBinding and acting as a UI component. At
 * construction it looks for a lifecycle owner in the root view's context and registers itself, so
 * onActivityDestroy runs at ON_DESTROY. It then wires the click views. setOnClickView installs a
 * FunctionClickListener that forwards to onClickView.
 */
package com.basic.withviewbinding

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.basic.withoutbinding.BasicUIComponent
import com.basic.withoutbinding.ClickListenerHelper

/**
 * Holder of a part of a page (not a list item) over its binding; it follows the page's
 * lifecycle and sends the clicks of getClickViews() to onClickView.
 */
@Suppress("UNCHECKED_CAST")
open class BasicViewHolder<T, VB : ViewBinding>(vb: ViewBinding) : BasicUIComponent, LifecycleObserver {

    val binding: VB = vb as VB

    init {
        val context = vb.root.context
        // Looks only one wrapper deep; if the owner is wrapped twice, no observer is added and
        // onActivityDestroy never runs.
        val lifecycleManager =
            if (context is LifecycleOwner) context
            else if (context is ContextWrapper && context.baseContext is LifecycleOwner) context.baseContext
            else null
        (lifecycleManager as LifecycleOwner?)?.lifecycle?.addObserver(this)
        // Runs inside the constructor, so an override of getClickViews sees the subclass's own
        // fields still unset; binding is already assigned above.
        ClickListenerHelper.setClickListeners(this, getClickViews())
    }

    final override fun getContext(): Context = binding.root.context

    /**
     * 取得所有需要Click監聽的View (called from the constructor)
     */
    open fun getClickViews(): Array<out View?>? = null

    final override fun setOnClickView(view: View, callback: (view: View) -> Unit) = setClickListener(view, callback)

    /**
     * Does nothing unless overridden, because the interface default is empty.
     */
    override fun onClickView(target: View) = super.onClickView(target)

    fun getString(resId: Int): String = getContext().getString(resId)

    /**
     * activity在呼叫此元件時候呼叫onDestroy要關閉
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {}
}
