/*
 * Base for popup dialogs over a ViewBinding. The base class asks for the content view during
 * construction. By default, the binding comes from the class hierarchy's ViewBinding type argument
 * through its static inflate(LayoutInflater). Showing and dismissing pass through final hooks that
 * clear state, apply system UI flags and then call the subclass callbacks.
 */
package com.basic.withviewbinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.basic.withoutbinding.BasicPopDialogWithoutBinding
import java.lang.reflect.ParameterizedType

/**
 * 提供給使用ViewBinding的PopDialog使用
 * Unless createView() is overridden, the binding is inflated from the VB type argument.
 * Every show runs reset() then onShow(); every dismissal runs onDismiss(), and notifyResult()
 * once the dismissing call has returned.
 */
@Suppress("UNCHECKED_CAST")
abstract class BasicPopDialog<A : Activity, VB : ViewBinding> : BasicPopDialogWithoutBinding<A> {

    lateinit var binding: VB

    /**
     * System UI flags given to the popup's content on each show (0 leaves them alone).
     */
    var systemUiVisibility = 0

    /**
     * The cast to A is unchecked, so a wrong activity type is not caught here.
     */
    constructor(activity: Activity) : super(activity as A)

    /**
     * Always throws before the base constructor runs, so a dialog can only be built from an
     * Activity.
     */
    constructor() : super(throw NullPointerException("A pop dialog needs an Activity"))

    final override fun getContentView(): View = createView()

    /**
     * 建立彈出視窗內容 (called from the constructor, before the subclass's own fields are set)
     */
    open fun createView(): View {
        binding = inflateBinding()
        return binding.root
    }

    /**
     * Walks up from the runtime class and takes the first type argument that is a ViewBinding
     * class. For Rate : BasicPopDialog<MainActivity, DialogRateBinding>, the first class checked
     * yields DialogRateBinding.
     */
    private fun inflateBinding(): VB {
        var type: Class<*>? = javaClass
        while (type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    // A null receiver works because the generated binding classes declare inflate
                    // as static.
                    return arg.getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, LayoutInflater.from(activity)) as VB
                }
            }
            type = type.superclass
        }
        // Reached when no class in the chain names a concrete binding class, for example when VB
        // is still a type variable.
        throw IllegalStateException("${javaClass.name} names no ViewBinding type")
    }

    final override fun onShowing() {
        reset()
        // Applied on every show, so a later change to the field takes effect at the next show.
        if (systemUiVisibility != 0) binding.root.systemUiVisibility = systemUiVisibility
        onShow()
    }

    final override fun restoreWindow() {
        super.restoreWindow()
        onDismiss()
        // Posted to the main thread, so notifyResult runs after onDismiss and after the base
        // restore has finished.
        activity.window.decorView.post { notifyResult() }
    }

    /**
     * 顯示前清除上次的結果
     */
    open fun reset() = clearResult()

    open fun clearResult() {}

    open fun notifyResult() {}

    /**
     * 彈出視窗顯示時
     */
    open fun onShow() {}

    /**
     * 彈出視窗關閉時
     */
    open fun onDismiss() {}

    /**
     * Closes through the base class, and only when the dialog is showing.
     */
    open fun dismiss() = dismissIfShowing()
}
