/*
 * Dialog that reports a nullable Boolean result to callBack: confirm() records true, any other
 * dismissal records false, and reset or clearResult returns the result to null.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base

import android.app.Activity

import androidx.viewbinding.ViewBinding

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity

open class ConfirmationDialog<A : BaseActivity<*>, VB : ViewBinding> : BaseDialog<A, VB> {

    /**
     * Must be assigned before notifyResult runs, or the lateinit access throws.
     */
    lateinit var callBack: (Boolean?) -> Unit
    protected var result: Boolean? = null

    constructor() : super() { throw NullPointerException() }

    constructor(activity: Activity) : super(activity)

    final override fun clearResult() {
        result = null
    }

    open fun confirm() {
        result = true
        dismiss()
    }

    final override fun dismiss() {
        super.dismiss()
        // False is filled in only when nothing was set, so a true set by confirm survives the
        // dismiss.
        if (result == null) {
            result = false
        }
    }

    override fun notifyResult() {
        super.notifyResult()
        callBack(result)
    }

    override fun reset() {
        super.reset()
        result = null
    }

}
