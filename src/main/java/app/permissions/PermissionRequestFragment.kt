package app.permissions

import android.Manifest
import android.app.Fragment
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

/**
 * Headless fragment that asks for the permissions in its arguments once its activity is
 * resumed, hands the answer to callback and removes itself.
 */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class PermissionRequestFragment @JvmOverloads constructor(private val requestCode: Int = 0) : Fragment() {

    /**
     * Set when the request is still to be made.
     */
    var requestFlag = false

    var callback: PermissionCallback? = null

    private val requested: List<String>
        get() = arguments?.getStringArrayList(REQUEST_PERMISSIONS) ?: emptyList()

    override fun onResume() {
        super.onResume()
        if (!requestFlag) return
        requestFlag = false
        if (Manifest.permission.SYSTEM_ALERT_WINDOW in requested) {
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)),
                requestCode
            )
        } else {
            requestPermissions(requested.toTypedArray(), requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != this.requestCode) return
        val others = requested - Manifest.permission.SYSTEM_ALERT_WINDOW
        if (others.isNotEmpty()) return requestPermissions(others.toTypedArray(), requestCode)
        val granted = requested.filter { CameraPermissionRequest.isGranted(activity, it) }
        deliver(granted, requested - granted.toSet(), false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        val overlayGranted = requested.filter { it == Manifest.permission.SYSTEM_ALERT_WINDOW && CameraPermissionRequest.isGranted(activity, it) }
        if (permissions.isEmpty()) return deliver(overlayGranted, requested - overlayGranted.toSet(), false)
        val granted = overlayGranted + permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        val denied = requested - granted.toSet()
        deliver(granted, denied, denied.any { it in permissions && !shouldShowRequestPermissionRationale(it) })
    }

    private fun deliver(granted: List<String>, denied: List<String>, doNotAskAgain: Boolean) {
        callback?.let {
            if (denied.isEmpty()) {
                it.onPermissionsResult(granted, true)
            } else {
                if (granted.isNotEmpty()) it.onPermissionsResult(granted, false)
                it.onPermissionsDenied(denied, doNotAskAgain)
            }
        }
        callback = null
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    companion object {
        const val REQUEST_PERMISSIONS = "request_permissions"
    }
}
