package app.media

import android.app.Activity
import app.permissions.PermissionCallback

/**
 * Hands a permission request's outcome to onResult: true when every permission was granted,
 * false when one was refused. kind names the asking screen (1 broken screen, 2 gun, 3 taser,
 * 4 light saber, 5 drink and clipper) and userAsked tells a tap from an automatic request.
 */
class PermissionResultCallback(
    val kind: Int,
    val activity: Activity,
    private val onResult: (Boolean?) -> Unit,
    val userAsked: Boolean
) : PermissionCallback {

    override fun onPermissionsResult(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) onResult(true)
    }

    override fun onPermissionsDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        onResult(false)
    }
}
