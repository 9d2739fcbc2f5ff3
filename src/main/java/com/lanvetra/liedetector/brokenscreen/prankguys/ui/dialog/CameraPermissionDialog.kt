/*
 * Extends the camera tip so that the allow action asks the system for the camera permission, and
 * the dialog closes when the answer arrives. confirm makes the popup content invisible through
 * alpha without dismissing it, so the dialog stays open for the result. onShow sets alpha back to
 * 1 so a reused dialog is visible again.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.Manifest
import analytics.Analytics
import app.permissions.CameraPermissionRequest
import callback.DefaultPermissionCallback
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenterPermission
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraPermissionDialog(activity: BaseActivity<*>, type: Int) :
    CameraPermissionTipDialog(activity, type), EventBusPresenterPermission {

    override fun onPermissionResult(result: Boolean?) {
        this.result = result
        dismiss()
        // Any result, including false or null, dismisses the dialog. Only an explicit true is
        // logged as allow_done_pop.
        if (result == true) {
            Analytics.logEvent("camera_permission_click", "allow_done_pop")
        }
    }

    override fun onPermissionDenied(denied: Boolean?) {
    }

    override fun onShow() {
        popupWindow.contentView.alpha = 1f
        super.onShow()
    }

    /**
     * The subscription runs on the main thread because the handler path ends in dismiss, which
     * touches views. The body hands the event to the interface's default handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPermissionMessageEvent(event: EventBusPresenterPermission.PermissionMessage) {
        super<EventBusPresenterPermission>.onPermissionMessageEvent(event)
    }

    override fun confirm() {
        popupWindow.contentView.alpha = 0f
        setWindowAlpha(1f)
        // Asks again through the app's permission helper; the answer comes back on the event bus.
        CameraPermissionRequest(activity).addPermission(Manifest.permission.CAMERA).request(DefaultPermissionCallback())
    }


}
