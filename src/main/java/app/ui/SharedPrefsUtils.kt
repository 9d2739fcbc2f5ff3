package app.ui

import android.content.Context
import android.content.SharedPreferences
import app.lifecycle.LifecycleApplication

/**
 * SharedPreferences 工具类
 *
 */
internal object SharedPrefsUtils {

    @JvmField
    var preferences: SharedPreferences? = null
    val lock = Any() // 初始化 preferences 时使用的锁

    /**
     * The package name is the file name.
     */
    fun editor(context: LifecycleApplication): SharedPreferences.Editor =
        getPreferences(context, context.packageName).edit()

    fun getPreferences(
        context: LifecycleApplication,
        spName: String
    ): SharedPreferences {
        // Checked again inside the lock, so only one thread creates the instance.
        return preferences ?: synchronized(lock) {
            // The first spName wins; later calls get the cached preferences whatever name they
            // pass.
            preferences ?: context.applicationContext.getSharedPreferences(spName, Context.MODE_PRIVATE).also {
                preferences = it
            }
        }
    }

    fun notSupportedException(value: Any): ClassNotFoundException =
        ClassNotFoundException(
            "The parameter not contain ${value.javaClass.simpleName} can only be of Boolean, String, Set<String>, Int, Long, Float type"
        )
}
