package app.ui

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 工具类
 *
 */
internal object SharedPrefsUtils {

    private var application: Context? = null

    /**
     * The Application; the app sets it when it starts, before any preference or sound is used.
     * Setting it drops the preferences cached for an earlier one.
     */
    var appContext: Context
        get() = application ?: throw UninitializedPropertyAccessException("SharedPrefsUtils.appContext is not set")
        set(value) {
            application = value
            preferences = null
        }

    @JvmField
    var preferences: SharedPreferences? = null
    val lock = Any() // 初始化 preferences 时使用的锁

    /**
     * The package name is the file name.
     */
    fun editor(context: Context): SharedPreferences.Editor =
        getPreferences(context, context.packageName).edit()

    fun getPreferences(
        context: Context,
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

    /**
     * Reads key from the app's preferences as the type of default, which is returned when the key
     * is not stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(context: Context, key: String, default: T): T {
        val prefs = getPreferences(context, context.packageName)
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is String -> prefs.getString(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Set<*> -> prefs.getStringSet(key, default as Set<String>)
            else -> throw notSupportedException(default)
        } as T
    }

    /**
     * Stores value under key, by its type.
     */
    @Suppress("UNCHECKED_CAST")
    fun put(context: Context, key: String, value: Any) {
        val editor = editor(context)
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> throw notSupportedException(value)
        }
        editor.apply()
    }
}
