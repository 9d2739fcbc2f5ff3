/*
 * These holders back the broken-screen style cards in BrokenScreenActivity, and a click on a
 * card's root triggers reportUsage. Camera styles (explosion, shot) first need the camera
 * permission and then start the camera effect through the activity's presenter. Overlay styles
 * (glass, glitch) first need overlay permission and then open a list dialog filled with that
 * style's image sets. Both branches end in the base reportUsage, which logs a usage event per
 * style. When no permission is held, the request's callback calls reportUsage again, so the whole
 * path reruns after a grant.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import android.Manifest
import android.content.ContextWrapper
import android.provider.Settings
import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.PrankApplication
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutBrokenScreenTypeBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.BrokenScreenActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.BrokenScreenController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.GlassBrokenScreenListDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.OverlaysPermissionDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.base.BaseViewHolder
import app.media.DebouncedClickListener
import app.media.PermissionResultCallback
import app.permissions.CameraPermissionRequest
import guide.usage.AppSettings
import analytics.Analytics
import model.BrokenScreen
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

open class BrokenScreenTypeViewHolder(
    binding: LayoutBrokenScreenTypeBinding
) : BaseViewHolder<Any, LayoutBrokenScreenTypeBinding>(binding) {

    /**
     * Maps the concrete subclass to a style key. The event is logged only when
     * AppSettings.addIfAbsent returns true for that key. Subclasses outside the four listed give
     * null, so nothing is logged.
     */
    open fun reportUsage() {
        when (this) {
            is GlassBrokenScreenTypeViewHolder -> "glass"
            is GlitchBrokenScreenTypeViewHolder -> "glitch"
            is ShotBrokenScreenTypeViewHolder -> "shot"
            is ExplosionBrokenScreenTypeViewHolder -> "explosion"
            else -> null
        }?.takeIf { AppSettings.addIfAbsent(it) }
            ?.also { Analytics.logEvent("broken_use", it) }
    }

    /**
     * Lazy with no locking, so it is built once on whichever thread first reads it. It is null
     * when the context is neither the activity nor a ContextWrapper whose baseContext is the
     * activity.
     */
    val presenter by lazy(LazyThreadSafetyMode.NONE) {
        // The holder's context may be the activity itself or a wrapper around it
        val activity = (context as? BrokenScreenActivity)
            ?: ((context as? ContextWrapper)?.baseContext as? BrokenScreenActivity)
        activity?.let { it.mPresenter as BrokenScreenController.Presenter }
    }

    /**
     * Final so that subclasses change behaviour only through reportUsage. Clicks on any view other
     * than the root are ignored.
     */
    final override fun onClickView(view: View) {
        if (binding.root == view) reportUsage()
    }

    init {
        // Every card registers its root click in the base init, so subclasses need no listener
        // setup of their own.
        binding.root.setOnClickListener(DebouncedClickListener { onClickView(it) })
    }

    abstract class CameraBrokenScreenTypeViewHolder(
        binding: LayoutBrokenScreenTypeBinding
    ) : BrokenScreenTypeViewHolder(binding) {

        final override fun reportUsage() {
            // 检查摄像头权限
            val hasPermission = CameraPermissionRequest.isGranted(PrankApplication.instance, Manifest.permission.CAMERA)
            // Without the permission, the method asks for it and returns before starting anything
            // or logging. If the activity cannot be resolved, the click does nothing.
            if (!hasPermission) {
                val activity = (context as? BrokenScreenActivity)
                    ?: ((context as? ContextWrapper)?.baseContext as? BrokenScreenActivity)
                activity?.let {
                    val request = CameraPermissionRequest(it)
                    request.addPermission(Manifest.permission.CAMERA)
                    // The check granted == true also covers a null result. After a grant,
                    // reportUsage runs again from the start and now takes the granted path.
                    request.request(PermissionResultCallback(1, it, { granted -> if (granted == true) reportUsage() }, true))
                }
                return
            }
            val activity = (context as? BrokenScreenActivity)
                ?: ((context as? ContextWrapper)?.baseContext as? BrokenScreenActivity)
            // Uses the style chosen by the subclass through getStyle, and then logs usage through
            // the base method.
            activity?.run {
                (mPresenter as BrokenScreenController.Presenter).startCameraBroken(getStyle())
            }
            super.reportUsage()
        }

        /**
         * Falls back to cameraStyle; both camera subclasses override this with their own style.
         */
        open fun getStyle(): BrokenScreen {
            return cameraStyle
        }

        val cameraStyle by lazy(LazyThreadSafetyMode.NONE) {
            BrokenScreen.ExplosionScreen(R.drawable.pic_broken_screen_style_explosion)
        }
    }

    class ExplosionBrokenScreenTypeViewHolder(
        binding: LayoutBrokenScreenTypeBinding
    ) : CameraBrokenScreenTypeViewHolder(binding) {

        override fun getStyle(): BrokenScreen {
            return explosionStyle
        }

        val explosionStyle by lazy(LazyThreadSafetyMode.NONE) {
            BrokenScreen.ExplosionScreen(R.drawable.pic_broken_screen_style_explosion)
        }

        /**
         * The preview loads through the application context and caches the source data on disk. If
         * PrankApplication.instance is null the image is skipped, but the title is still set.
         */
        init {
            PrankApplication.instance?.applicationContext?.let { applicationContext ->
                Glide.with(applicationContext)
                    .load(R.drawable.pic_broken_screen_style_explosion)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(binding.ivPic)
            }
            binding.tvTitle.setText(R.string.Explosion_Broken)
        }
    }

    class ShotBrokenScreenTypeViewHolder(
        binding: LayoutBrokenScreenTypeBinding
    ) : CameraBrokenScreenTypeViewHolder(binding) {

        override fun getStyle(): BrokenScreen {
            return shotStyle
        }

        val shotStyle by lazy(LazyThreadSafetyMode.NONE) {
            BrokenScreen.ShotScreen(R.drawable.pic_broken_screen_style_shot)
        }

        /**
         * Same setup as the explosion card, using the shot picture and title.
         */
        init {
            PrankApplication.instance?.applicationContext?.let { applicationContext ->
                Glide.with(applicationContext)
                    .load(R.drawable.pic_broken_screen_style_shot)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(binding.ivPic)
            }
            binding.tvTitle.setText(R.string.Shot_Broken)

        }
    }


    open class OrdinaryBrokenScreenTypeViewHolder(
        binding: LayoutBrokenScreenTypeBinding
    ) : BrokenScreenTypeViewHolder(binding) {
        /**
         * Needs overlay permission. Without it, the dialog retries reportUsage() on a grant, and
         * callBack is set again on each show.
         */
        final override fun reportUsage() {
            // permissionDialog is null when no activity can be resolved, and then the click only
            // returns.
            if (!Settings.canDrawOverlays(PrankApplication.instance)) {
                permissionDialog?.let {
                    it.show()
                    it.callBack = { granted -> if (granted == true) reportUsage() }
                }
                return
            }
            // Each branch fills the shared list dialog with its own image set and title before
            // showing it. An Ordinary subclass other than glass or glitch shows nothing but is
            // still passed on to super.reportUsage.
            listDialog?.let {
                if (this is GlassBrokenScreenTypeViewHolder) {
                    it.bannerAdapter.setDatas(it.imageSetsLazy.value)
                    it.binding.tvTitle.setText(R.string.Glass_Broken)
                    it.show()
                } else if (this is GlitchBrokenScreenTypeViewHolder) {
                    it.bannerAdapter.setDatas(it.glitchSetsLazy.value)
                    it.binding.tvTitle.setText(R.string.Glitch_Broken)
                    it.show()
                }
            }
            super.reportUsage()
        }

        /**
         * Built on first need and then reused by this holder. A null here means the context did
         * not resolve to BrokenScreenActivity.
         */
        val permissionDialog by lazy(LazyThreadSafetyMode.NONE) {
            ((context as? BrokenScreenActivity)
                ?: ((context as? ContextWrapper)?.baseContext as? BrokenScreenActivity))?.let {
                OverlaysPermissionDialog(it)
                    .apply {
                        popupWindow.animationStyle = R.style.AlphaAnimStyle
                    }
            }
        }

        val listDialog by lazy(LazyThreadSafetyMode.NONE) {
            ((context as? BrokenScreenActivity)
                ?: ((context as? ContextWrapper)?.baseContext as? BrokenScreenActivity))?.let {
                GlassBrokenScreenListDialog(it)
            }
        }

        /**
         * Fills the card with the title and first style picture of its kind, as the camera cards
         * do in their init.
         */
        fun showData() {
            // Anything that is not glass gets the glitch picture and title.
            val glass = this is GlassBrokenScreenTypeViewHolder
            Glide.with(context)
                .load(if (glass) R.drawable.pic_broken_screen_style_glass_1 else R.drawable.pic_broken_screen_style_glitch_1)
                .into(binding.ivPic)
            binding.tvTitle.setText(if (glass) R.string.Glass_Broken else R.string.Glitch_Broken)
        }
    }

    class GlassBrokenScreenTypeViewHolder(
        binding: LayoutBrokenScreenTypeBinding
    ) : OrdinaryBrokenScreenTypeViewHolder(binding)

    class GlitchBrokenScreenTypeViewHolder(
        binding: LayoutBrokenScreenTypeBinding
    ) : OrdinaryBrokenScreenTypeViewHolder(binding)
}
