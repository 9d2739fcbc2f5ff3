package callback

import app.permissions.PermissionCallback
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenterPermission
import org.greenrobot.eventbus.EventBus

/**
 * Posts a permission request's outcome on the event bus, for the EventBusPresenterPermission
 * pages that wait for it.
 */
class DefaultPermissionCallback : PermissionCallback {

    override fun onPermissionsResult(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) EventBus.getDefault().post(EventBusPresenterPermission.PermissionMessage(true))
    }

    override fun onPermissionsDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        EventBus.getDefault().post(EventBusPresenterPermission.PermissionMessage(false))
    }
}
