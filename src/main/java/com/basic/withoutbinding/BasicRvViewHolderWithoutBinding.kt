/*
 * Base ViewHolder that exposes its item view's context through BasicUIComponent and offers bind
 * and setSelected hooks for BasicRvAdapter. It receives the page's ON_DESTROY in
 * onActivityDestroy. The lifecycle is taken from the view's context or from that context's base
 * context; if neither is a LifecycleOwner, no lifecycle observation is set up.
 */
package com.basic.withoutbinding

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder
 *
 */
open class BasicRvViewHolderWithoutBinding<T>(view: View) : RecyclerView.ViewHolder(view), BasicUIComponent, LifecycleObserver {

    /**
     * The context is captured once at construction and serves both the lifecycle lookup and
     * getContext.
     */
    private val context = view.context

    /**
     * Each holder registers itself with the page lifecycle while its item view is attached to a window,
     * so the lifecycle releases it once the view is detached.
     */
    init {
        // 將此ViewHolder加入頁面的生命週期監聽
        val lifecycleManager =
            if (context is LifecycleOwner)
                context
            else if (context is ContextWrapper && context.baseContext is LifecycleOwner)
                context.baseContext
            else null
        (lifecycleManager as LifecycleOwner?)?.lifecycle?.let { lifecycle ->
            lifecycle.addObserver(this)
            // The holder is registered at construction and again on each attach, and adding an
            // observer that is already registered has no effect. Detaching removes it, so a holder
            // that is detached when the page is destroyed gets no onActivityDestroy.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = lifecycle.addObserver(this@BasicRvViewHolderWithoutBinding)
                override fun onViewDetachedFromWindow(v: View) = lifecycle.removeObserver(this@BasicRvViewHolderWithoutBinding)
            })
        }
    }

    final override fun getContext(): Context = context

    /**
     * 綁定item資料
     *
     * @param data item資料
     */
    open fun bind(data: T) = Unit

    /**
     * 設定選取狀態
     */
    internal open fun setSelected(boolean: Boolean) = itemView.setSelected(boolean)

    final override fun setOnClickView(view: View, callback: (view: View) -> Unit) = setClickListener(view, callback)

    final override fun onClickView(target: View) = super.onClickView(target)

    /**
     * activity在呼叫此元件時候呼叫onDestroy要關閉
     * ex 背景執行序、長時間輪訓...等
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {}
}
