/*
 * Shows a banner asking the user to turn on notifications, and opens the system settings screen
 * when the user taps it. refreshVisibility shows the banner only while the shared shouldRequest
 * flag is true and notifications are disabled for the app. It animates through the parent only
 * when the visible state actually changes. The resume callback and clicks both call it. The close
 * button clears the flag, and the banner itself or its allow area launch settings.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import android.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ViewHolderRequestNotificationPermissionBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.base.BaseViewHolder
import extensions.setViewGone
import extensions.setViewVisible

class RequestNotificationViewHolder(binding: ViewBinding)
    : BaseViewHolder<Any, ViewHolderRequestNotificationPermissionBinding>(binding as ViewHolderRequestNotificationPermissionBinding) {

    /**
     * shouldRequest lives in the companion, so one value is shared by all instances for the life
     * of the process. It is not stored, so it starts as true again in a new process.
     */
    companion object {
        var shouldRequest = true
    }

    /**
     * onClickView handles these three views: the root, the allow area and the close icon.
     */
    override fun getClickViews(): Array<out View?> =
        arrayOf(binding.root, binding.layoutAllow, binding.ivClose)

    fun refreshVisibility() {
        val newVisibility = shouldRequest
                && !NotificationManagerCompat.from(PrankApplication.instance).areNotificationsEnabled()
        // Nothing happens when the state already matches, so repeated refreshes on resume start no
        // transition.
        if ((binding.root.isVisible) != newVisibility) {
            (binding.root.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
            if (newVisibility) {
                binding.root.setViewVisible()
            } else {
                binding.root.setViewGone()
            }
        }
    }

    /**
     * When this holder is registered as a lifecycle observer, this re-checks on every resume.
     * Returning from settings after enabling notifications then hides the banner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        refreshVisibility()
    }

    override fun onClickView(view: View) {
        when (view) {
            binding.ivClose -> {
                shouldRequest = false
                refreshVisibility()
            }
            // The host is found as the context or the base of one ContextWrapper layer. If neither
            // is a BaseActivity, the tap does nothing.
            binding.root, binding.layoutAllow -> {
                (context as? BaseActivity<*>
                        ?: (context as? ContextWrapper)?.baseContext as? BaseActivity<*>)?.let {
                    val packageName = it.packageName
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // From Android O the app's own notification settings page is opened, keyed by
                    // EXTRA_APP_PACKAGE. Older versions open the general app details page,
                    // addressed by a "package:" URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", packageName, null)
                    }
                    it.startActivity(intent)
                }
            }
        }
    }
}
