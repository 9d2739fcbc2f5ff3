/*
 * Asks the user to allow drawing over other apps. Allow runs confirm, which requests
 * SYSTEM_ALERT_WINDOW through CameraPermissionRequest and keeps the dialog open but invisible and
 * undimmed. When onPermissionResult is called, it stores the answer in result, logs allow_done on
 * a grant and dismisses. Dismissing any other way logs a close event, and permissionRequested is
 * reset on each show to tell the two cases apart.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import analytics.Analytics
import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import callback.DefaultPermissionCallback
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogOverlaysPermissionBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenterPermission
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.ConfirmationDialog
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permissions.CameraPermissionRequest

class OverlaysPermissionDialog(activity: Activity) :
    ConfirmationDialog<BaseActivity<*>, DialogOverlaysPermissionBinding>(activity),
    EventBusPresenterPermission {

    override fun getClickViews(): Array<out View?> = arrayOf(
        binding.ivClose,
        binding.tvAllow
    )

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0.2f

    override fun onDismiss() {
        super.onDismiss()
        if (!permissionRequested) {
            Analytics.logEvent("draw_over_permission_click", "close")
        }
    }

    private var permissionRequested = false

    override fun onShow() {
        permissionRequested = false
        // Undoes the zero alpha set by confirm, so a reshown dialog is visible again.
        popupWindow.contentView.alpha = 1f
        super.onShow()
        Analytics.context?.let { MobclickAgent.onEvent(it, "draw_over_permission_display") }
    }

    override fun onClickView(view: View) {
        when (view) {
            binding.ivClose -> {
                dismiss()
            }

            binding.tvAllow -> {
                confirm()
                // Set after confirm() returns. onDismiss reads it to skip the close event once
                // Allow has been pressed.
                permissionRequested = true
                Analytics.logEvent("draw_over_permission_click", "allow")
            }
        }
    }

    /**
     * The annotation lets EventBus deliver permission messages on the main thread. The body only
     * passes them on to the interface's own handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPermissionMessageEvent(event: EventBusPresenterPermission.PermissionMessage) {
        super.onPermissionMessageEvent(event)
    }

    override fun onPermissionGranted(granted: Boolean?) {

    }

    override fun confirm() {
        CameraPermissionRequest(activity).apply {
            addPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
            request(DefaultPermissionCallback())
        }
        // Hide the dialog content and clear the dim while the permission request is shown.
        popupWindow.contentView.alpha = 0f
        setWindowAlpha(1f)
    }

    override fun onPermissionResult(granted: Boolean?) {
        // Only an explicit true logs allow_done. False or null still stores the value and
        // dismisses.
        if (granted == true) {
            Analytics.logEvent("draw_over_permission_click", "allow_done")
        }
        result = granted
        dismiss()
    }

}
