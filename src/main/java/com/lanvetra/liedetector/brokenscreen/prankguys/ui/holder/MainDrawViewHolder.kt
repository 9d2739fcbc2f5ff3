/*
 * Builds the side drawer panel of the main screen: it inflates a ViewStub into a bound layout and
 * fills an inner promo row from an ad-info object. It also keeps a feature text centred while it
 * fits on one line and turns the drawer's buttons into outside actions. Those actions are a store
 * search, the promo, email feedback, a rate dialog, sharing, a policy dialog and a feedback form.
 * Clicks arrive through getClickViews and onClickView, and most branches log a "drawer_click"
 * event before they act. Several actions cast the context to MainActivity, so the holder must be
 * created with that activity's context.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ViewHolderMainDrawBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.MainActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.RateAndExitDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.base.BaseViewHolder
import callback.ResultCallback
import h.AppDialog
import g.PolicyController
import g.PolicyDismissHandler
import g.PolicyShowHandler
import codec.ByteDecoder
import app.game.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.SharedPrefsUtils
import q6.AdInfoProvider
import analytics.Analytics

/**
 * The stub is inflated inside the constructor call, and a ViewStub can be inflated only once, so
 * each stub can back a single holder instance.
 */
class MainDrawViewHolder(val drawerLayout: DrawerLayout, stubFeatureList: ViewStub) :
    BaseViewHolder<Any, ViewHolderMainDrawBinding>(
        ViewHolderMainDrawBinding.bind(stubFeatureList.inflate())
    ) {

    /**
     * Supplies the promo row's optional title and icon resources in init, and the package and
     * tracking tag passed along when the promo button is tapped.
     */
    val adInfo = AdInfoProvider.create(R.string.INSTAll, "99prank_drawer")

    init {
        // If titleRes is null the text becomes null and the label shows empty; a null iconRes
        // leaves the layout's own image in place.
        binding.tvInnerAd.text = adInfo.titleRes?.let { context.getString(it) }
        adInfo.iconRes?.let { binding.ivInnerAd.setImageResource(it) }
        binding.tvFeatureContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Picks the alignment from the measured width of the new text. For example, text
            // measuring 300px in a 400px-wide view is centred, while text measuring 600px that
            // wraps to two lines is start-aligned. A lineCount of 1 also centres, whatever the
            // measured width.
            override fun afterTextChanged(s: Editable?) {
                val lengthPaint = binding.tvFeatureContent.paint.measureText(s.toString())
                val lineCount = binding.tvFeatureContent.lineCount
                //单行模式
                if (lengthPaint <= binding.tvFeatureContent.width || lineCount == 1) {
                    binding.tvFeatureContent.gravity = Gravity.CENTER
                } else {
                    binding.tvFeatureContent.gravity = Gravity.START
                }
            }
        })

        binding.tvFeatureContent.post(::setFeatureContentHeight)
    }

    private fun setFeatureContentHeight() {

    }

    /** Slides the drawer open. */
    fun open() = drawerLayout.openDrawer(binding.root)

    /**
     * The views returned here are the same references that onClickView's when branches compare
     * against, so a button added to one list needs a matching entry in the other.
     */
    override fun getClickViews(): Array<View> {
        return arrayOf(
            binding.btnMoreOurApps,
            binding.btnInnerAd,
            binding.btnFeedback,
            binding.btnRate,
            binding.btnShare,
            binding.btnPrivacyPolicy,
            binding.tvFeatureGoVote
        )
    }

    private fun rateApp() {
        // While this flag is true the rate dialog is not shown at all.
        if (AppHelper.animationsEnabled) return
        RateAndExitDialog(
            context as MainActivity,
            "drawer",
            object : ResultCallback {
                // Once the dialog reports a result, the stored "rate_not_show" flag is read on the
                // IO dispatcher. The coroutine then resumes in the activity's lifecycleScope to
                // update views, and it is cancelled if the activity is destroyed first.
                override fun onResult(value: Any?) {
                    (context as MainActivity).lifecycleScope.launch {
                        val isNotShow = withContext(Dispatchers.IO) {
                            SharedPrefsUtils.get(SharedPrefsUtils.appContext, "rate_not_show", false)
                        }
                        // When the flag is true, the rate button, icon and label are all hidden
                        // together so the row disappears completely.
                        binding.btnRate.isVisible = !isNotShow
                        binding.ivRate.isVisible = !isNotShow
                        binding.tvRate.isVisible = !isNotShow
                    }
                }
            }
        ).show()
    }

    fun shareIt() {
        val sendIntent: Intent
        val shareBody = context.getString(R.string.share_content)
        try {
            val shareSub = context.resources.getString(R.string.app_name)
            sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
            // The shared text is a leading newline, then the share body, a blank line, and a Play
            // Store link built from this app's package name.
            sendIntent.putExtra(
                Intent.EXTRA_TEXT, "\n" + shareBody + "\n\n" +
                        "https://play.google.com/store/apps/details?id=" + context.packageName + " \n\n"
            )
            context.startActivity(Intent.createChooser(sendIntent, "Share to"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendEmail() {
        val subject = "Feedback for " + context.getString(R.string.prank_app_name)
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@studio.example"))
        // Stays empty if the package lookup throws. A null versionName is inserted as the text
        // "null" by the string template.
        var version: String? = ""
        try {
            val pInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "$subject, app ver is$version :"
        )
        // ACTION_SENDTO with a bare mailto: URI targets email apps; if none can handle it, a toast
        // is shown instead.
        try {
            context.startActivity(emailIntent)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.cm_no_email),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun showPolicyDialog() {
        val policyController = PolicyController(context)
        val dialogBuilder = AppDialog.Builder(context)
        dialogBuilder.customView(policyController)
        dialogBuilder.positiveText(R.string.cm_close)
        dialogBuilder.dismissListener = PolicyDismissHandler(policyController)
        dialogBuilder.showListener = PolicyShowHandler(policyController)
        // Both flags are set to false, so back presses and outside touches are not meant to close
        // the policy dialog.
        dialogBuilder.cancelable = false
        dialogBuilder.canceledOnTouchOutside = false
        val tdUserAgreementDialog = AppDialog(dialogBuilder)
        tdUserAgreementDialog.positiveButton.setTextColor(Color.BLACK)
        tdUserAgreementDialog.window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // A context that isn't an Activity has no window token for a normal app window, so the
        // dialog gets an overlay window type. TYPE_APPLICATION_OVERLAY replaces TYPE_SYSTEM_ALERT
        // from Android O onward.
        if (context !is Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tdUserAgreementDialog.window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                tdUserAgreementDialog.window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            }
        }
        tdUserAgreementDialog.show()
    }


    override fun onClickView(view: View) {
        // Views are matched by reference against the bound buttons; a view not listed here is
        // ignored.
        when (view) {
            binding.btnMoreOurApps -> {
                try {
                    val uri = Uri.parse("market://search?q=pub:Example Studio")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (anf: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        R.string.install_google_play,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (npe: NullPointerException) {
                    npe.printStackTrace()
                }
                // Logged after the try block, so the event is recorded whether or not the store
                // opened.
                Analytics.logEvent("drawer_click", "more")
            }

            // This branch logs no analytics event, and it casts the context to MainActivity.
            binding.btnInnerAd -> {
                val activity = context as MainActivity
                ByteDecoder.openInnerAd(activity, adInfo.appPackage, adInfo.trackingTag)
            }

            binding.btnFeedback -> {
                Analytics.logEvent("drawer_click", "feedback")
                sendEmail()

            }

            binding.btnRate -> {
                Analytics.logEvent("drawer_click", "rate")
                rateApp()
            }

            binding.btnShare -> {
                Analytics.logEvent("drawer_click", "share")
                shareIt()
            }

            binding.btnPrivacyPolicy -> {
                Analytics.logEvent("drawer_click", "policy")
                showPolicyDialog()
            }

            binding.tvFeatureGoVote -> {
                Analytics.logEvent("drawer_click", "research")
                AppHelper.openFeedbackForm(context)
            }
        }
    }

    /**
     * Supplies empty bodies for all four DrawerListener callbacks, so a subclass overrides only
     * the ones it needs.
     */
    abstract class AdapterDrawerListener : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        override fun onDrawerOpened(drawerView: View) {}
        override fun onDrawerClosed(drawerView: View) {}
        override fun onDrawerStateChanged(newState: Int) {}
    }


}
