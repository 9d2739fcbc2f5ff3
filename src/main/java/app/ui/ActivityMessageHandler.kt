/*
 * Forwards every Handler message to the activity's handleMessage, then returns false so the
 * Handler still runs its own handleMessage.
 */
package app.ui

import android.os.Handler
import android.os.Message
import com.basic.withoutbinding.BasicActivityWithoutBinding

/**
 * handler 的 Callback 接口的适配器
 *
 */
internal class ActivityMessageHandler(
    private val activity: BasicActivityWithoutBinding
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        activity.handleMessage(msg)
        return false
    }
}
