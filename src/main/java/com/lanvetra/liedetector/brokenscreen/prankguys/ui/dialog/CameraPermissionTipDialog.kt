/*
 * A confirmation popup that asks for camera access. Its picture and text are chosen by the type
 * code 1 to 5 at construction; any other code keeps the layout defaults. Display is logged on each
 * show, except for type 5, which logs once at construction under a label chosen by activity.
 * Dismissing without tapping allow logs "close". If the permission is already granted at show
 * time, the popup calls confirm and closes at once. Subclasses may override confirm and onShow,
 * but the click, layout and dismiss hooks are final.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.Manifest
import android.view.View
import analytics.Analytics
import app.permissions.CameraPermissionRequest
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogCameraPermissionBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LanveTraActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.ConfirmationDialog
import com.umeng.analytics.MobclickAgent

open class CameraPermissionTipDialog(
    mActivity: BaseActivity<*>,
    type: Int
) : ConfirmationDialog<BaseActivity<*>, DialogCameraPermissionBinding>(mActivity) {
    /**
     * This is true for every type except 5, so only type 5 skips the display event in onShow.
     */
    private var trackDisplay = false

    init {
        trackDisplay = true
        when (type) {
            1 -> {
                binding.apply {
                    ivPicTop.setImageResource(R.drawable.pic_permission_camera_top)
                    tvContent.setText(R.string.dialog_camera_permission_content)
                }
            }
            2 -> {
                binding.apply {
                    ivPicTop.setImageResource(R.drawable.pic_gun_simulator_camera_permission_top)
                    tvContent.setText(R.string.gun_simulator_camera_permission_content)
                }
            }
            3 -> {
                binding.apply {
                    ivPicTop.setImageResource(R.drawable.pic_shock_taser_permission_camera_top)
                    tvContent.setText(R.string.shock_taser_camera_permission_content)
                }
            }
            4 -> {
                binding.apply {
                    ivPicTop.setImageResource(R.drawable.pic_shock_taser_permission_camera_top)
                    tvContent.setText(R.string.light_saber_camera_permission_content)
                }
            }
            5 -> {
                binding.apply {
                    ivPicTop.setImageResource(R.drawable.pic_shock_taser_permission_camera_top)
                    tvContent.setText(R.string.enable_transparent_bg_tip)
                }
                // Type 5 logs its display here, at construction, so it is logged once per dialog
                // instance rather than on every show.
                trackDisplay = false
                // Any activity other than LanveTraActivity is labelled "drink".
                if (mActivity is LanveTraActivity) {
                    Analytics.logEvent("camera_permission_display", "clipper")
                } else {
                    Analytics.logEvent("camera_permission_display", "drink")
                }
            }
        }
    }

    final override fun getClickViews(): Array<View> {
        return arrayOf(
            binding.ivClose,
            binding.tvAllow,
        )
    }

    final override fun getGravity(): Int {
        return -1
    }

    final override fun getDimAmount(): Float {
        return 0.2f
    }

    final override fun onDismiss() {
        super.onDismiss()
        if (!allowClicked) {
            Analytics.logEvent("camera_permission_click", "close")
        }
    }

    override fun onShow() {
        super.onShow()
        if (trackDisplay) {
            val context = Analytics.context
            // If Analytics.context is null, the display event is skipped without an error.
            if (context != null) {
                MobclickAgent.onEvent(context, "camera_permission_display")
            }
        }
        // Permission already granted: go straight on and close the tip
        if (CameraPermissionRequest.isGranted(SharedPrefsUtils.appContext, Manifest.permission.CAMERA)) {
            confirm()
            dismiss()
        }
        // This is cleared after the granted check, so each new showing starts with no recorded
        // allow tap.
        allowClicked = false
    }

    final override fun onClickView(view: View) {
        when (view) {
            binding.ivClose -> {
                dismiss()
            }
            binding.tvAllow -> {
                // This is set before confirm, so that if confirm leads to a dismiss, onDismiss
                // sees the tap and skips the "close" event.
                allowClicked = true
                Analytics.logEvent("camera_permission_click", "allow")
                confirm()
            }
        }
    }

    /**
     * Although declared after the init block, its initializer runs after init, which never reads
     * it.
     */
    private var allowClicked = false
}
