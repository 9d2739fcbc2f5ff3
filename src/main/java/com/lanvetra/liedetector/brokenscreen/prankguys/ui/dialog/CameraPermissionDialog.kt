package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.Manifest
import android.os.Bundle
import analytics.Analytics
import app.media.SurfaceHelper
import app.permissions.IntentLauncher
import app.permissions.PermissionRequestFragment
import app.permissions.PermissionSettings
import app.permissions.PermissionUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenterPermission
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraPermissionDialog(activity: BaseActivity<*>, type: Int) :
    CameraPermissionTipDialog(activity, type), EventBusPresenterPermission {

    /**
     * The dialog closes on any result; only a granted result logs allow_done_pop.
     */
    override fun onPermissionResult(result: Boolean?) {
        this.result = result
        dismiss()
        if (result == true) {
            Analytics.logEvent("camera_permission_click", "allow_done_pop")
        }
    }

    override fun onPermissionDenied(denied: Boolean?) {
    }

    override fun onShow() {
        // Restores the content that confirm() made transparent, so a dialog shown again is
        // visible.
        popupWindow.contentView.alpha = 1f
        super.onShow()
    }

    /**
     * The subscription is declared on this class so EventBus registers it. The body forwards to
     * the interface's default handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPermissionMessageEvent(event: EventBusPresenterPermission.PermissionEvent) {
        super<EventBusPresenterPermission>.onPermissionMessageEvent(event)
    }

    override fun confirm() {
        // Hides the dialog and removes the background dim while the system prompt is up. The popup
        // stays open to receive the result.
        popupWindow.contentView.alpha = 0f
        setWindowAlpha(1f)
        val activity = activity
        val callback = SurfaceHelper()
        val permissions = ArrayList<String>()
        permissions.addAll(PermissionUtils.asArrayList(arrayOf(Manifest.permission.CAMERA)))
        // An empty list opens the app's settings screen instead of a runtime request.
        if (permissions.isEmpty()) {
            val intent = PermissionSettings.getSettingsIntent(activity)
            IntentLauncher.startActivity(IntentLauncher.ActivityStarter(activity), intent)
        } else {
            // Hands the request to a retained fragment attached to the activity
            val fragment = PermissionRequestFragment(0)
            val bundle = Bundle()
            bundle.putStringArrayList("request_permissions", permissions)
            fragment.arguments = bundle
            // Retained so the request survives a configuration change and the callback still
            // fires.
            fragment.retainInstance = true
            fragment.requestFlag = true
            fragment.callback = callback
            val fragmentManager = activity.fragmentManager
            if (fragmentManager != null) {
                // commitAllowingStateLoss avoids an exception when the activity has already saved
                // its state.
                fragmentManager.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss()
            }
        }
    }


}
