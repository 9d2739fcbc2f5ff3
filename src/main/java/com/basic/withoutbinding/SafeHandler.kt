/*
 * Main-looper Handler that drops work once its page is gone. Dispatch checks a weak reference to
 * the page, and a page that owns a lifecycle clears the queue at destroy.
 */
package com.basic.withoutbinding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Main-looper Handler that holds its page weakly: when the page is a LifecycleOwner everything
 * queued is dropped at its ON_DESTROY, and nothing is handled once the page is gone.
 */
class SafeHandler(context: Context, callback: Callback? = null) :
    Handler(Looper.getMainLooper(), callback), DefaultLifecycleObserver {

    private val page = WeakReference(context)

    /**
     * The lambda form returns false, so the Handler's own handleMessage also gets each message.
     */
    constructor(context: Context, callback: (Message) -> Unit) : this(context, Callback { callback(it); false })

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun dispatchMessage(msg: Message) {
        // A collected page drops the message silently; posted Runnables are dropped too, because
        // they also pass through dispatchMessage.
        if (page.get() != null) super.dispatchMessage(msg)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        removeCallbacksAndMessages(null)
    }
}
