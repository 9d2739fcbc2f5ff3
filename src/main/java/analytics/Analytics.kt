/*
 * logEvent reads context once into a local, so a context cleared meanwhile cannot null out the
 * call. Each event carries a single string value.
 */
package analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * The app's event log (Umeng). Events are dropped until the application has set context.
 */
object Analytics {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun logEvent(event: String, value: String) {
        val current = context ?: return
        MobclickAgent.onEvent(current, event, value)
    }
}
