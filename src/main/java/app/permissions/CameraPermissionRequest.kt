package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

/**
 * Asks for runtime permissions (and SYSTEM_ALERT_WINDOW through its settings page) on behalf of
 * an activity, through a headless PermissionRequestFragment; permissions already granted are
 * reported at once.
 */
class CameraPermissionRequest(private val activity: Activity) {

    private val permissions = ArrayList<String>()

    fun addPermission(permission: String): CameraPermissionRequest {
        if (permission !in permissions) permissions.add(permission)
        return this
    }

    fun request(callback: PermissionCallback) {
        if (permissions.all { isGranted(activity, it) }) {
            callback.onPermissionsResult(ArrayList(permissions), true)
            return
        }
        val fragment = PermissionRequestFragment()
        fragment.arguments = android.os.Bundle().apply {
            putStringArrayList(PermissionRequestFragment.REQUEST_PERMISSIONS, ArrayList(permissions))
        }
        fragment.retainInstance = true
        fragment.requestFlag = true
        fragment.callback = callback
        @Suppress("DEPRECATION")
        activity.fragmentManager.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) Settings.canDrawOverlays(context)
            else context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }
}
