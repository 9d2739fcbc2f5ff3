/*
 * Base for pop-up dialogs that copies the host window's system UI visibility flags on each reset
 * and dismisses itself when its activity is destroyed.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base

import android.app.Activity

import androidx.viewbinding.ViewBinding

import com.basic.withviewbinding.BasicPopDialog

open class BasePopDialog<A : Activity, VB : ViewBinding> : BasicPopDialog<A, VB> {

    constructor() : super() { throw NullPointerException() }

    constructor(activity: Activity) : super(activity)

    override fun reset() {
        super.reset()
        systemUiVisibility = activity.window.decorView.systemUiVisibility
    }

    /**
     * Marked final so that a subclass cannot skip the dismiss.
     */
    final override fun onActivityDestroy() {
        super.onActivityDestroy()
        dismiss()
    }

}
