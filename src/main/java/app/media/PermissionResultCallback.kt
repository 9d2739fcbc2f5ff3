package app.media

import android.app.Activity
import app.permissions.PermissionCallback
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.CameraPermissionDialog

/**
 * Hands a permission request's outcome to onResult: true when every permission was granted,
 * false when one was refused. kind names the asking screen (1 broken screen, 2 gun, 3 taser,
 * 4 light saber, 5 drink and clipper) and userAsked tells a tap from an automatic request.
 * A refusal of what the user asked for shows the camera permission dialog of that screen
 * first, whose answer (granted there or not) goes to onResult.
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
        val screen = activity as? BaseActivity<*>
        if (userAsked && screen != null) {
            CameraPermissionDialog(screen, kind).apply { callBack = onResult }.show()
        } else {
            onResult(false)
        }
    }
}
