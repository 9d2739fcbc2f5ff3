/*
 * Shows a star-rating prompt that decides on show() whether to appear, based on values kept in
 * Prefs.Rating. Each time it appears, the wait before it can appear again grows by one day.
 * Picking any non-zero star count plays the star animation and enables the rate button. A rating
 * of 4 or more opens the store listing and switches future prompts off. The close listener is
 * called both when the prompt is skipped and on every dismissal, so callers can carry on in either
 * case.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.animation.Animator
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogScoreBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.Prefs
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog

class ScoreDialog(mActivity: BaseActivity<*>, private val closeListener: CloseListener?) : BaseDialog<BaseActivity<*>, DialogScoreBinding>(
    mActivity) {
    /**
     * Read in onDismiss; it starts true and is only ever set to true, so every dismissal reaches
     * the listener.
     */
    private var notifyOnClose = true
    override fun getClickViews(): Array<View> = arrayOf(binding.btnClose)

    override fun onDismiss() {
        super.onDismiss()
        // super.onDismiss() runs first, so the base dismissal work is done before the listener is
        // told.
        if (notifyOnClose) closeListener?.onClose()
    }

    override fun getDimAmount(): Float = 0.15f

    override fun onClickView(view: View) {
        when (view) {
          binding.btnClose  -> {
                closeDialog()
            }
        }
    }

    override fun show() {
        val rateEnabled = Prefs.Rating.rateDialogEnabled
        val last = Prefs.Rating.lastShowTimestamp
        val count = Prefs.Rating.showTriggerCount
        val now = System.currentTimeMillis()
        // khoảng chờ tăng theo count (86_400_000 ms = 1 ngày)
        val eligible = if (count == 0 && last > 0L) {
            now - last >= 86_400_000L
        } else {
            now - last >= count * 86_400_000L
        }
        // The timestamp and count are saved before showing, so the next call waits count + 1 days
        // from now.
        if (rateEnabled && eligible && count < Prefs.Rating.maxShowCount) {
            Prefs.Rating.lastShowTimestamp = System.currentTimeMillis()
            Prefs.Rating.showTriggerCount = count + 1
            super.show()
            return
        }
        // When the prompt is skipped, the listener is still called, as if the dialog had been
        // closed.
        closeListener?.onClose()
    }

    /** Bỏ qua điều kiện, chỉ cập nhật last rồi hiện dialog */
    fun showAndRecord() {
        // showTriggerCount is left unchanged, so the next show() waits by the old count from this
        // new timestamp.
        Prefs.Rating.lastShowTimestamp = System.currentTimeMillis()
        super.show()
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun setRateEnabled(enabled: Boolean) {
        binding.btnRate.isEnabled = enabled
    }

    interface CloseListener {
        fun onClose()
    }

    init {
        // The rate button stays disabled until a non-zero rating is picked.
        setRateEnabled(false)
        binding.animationStar.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) = Unit
            override fun onAnimationStart(p0: Animator) = Unit
            // End and cancel both restore the rating bar and tips, so an interrupted animation
            // does not leave the bar hidden.
            override fun onAnimationEnd(p0: Animator) {
                binding.animationStar.visibility = View.INVISIBLE
                binding.mRatingStar.alpha = 1f
                binding.tvTips.visibility=View.VISIBLE
            }

            override fun onAnimationCancel(p0: Animator) {
                binding.animationStar.visibility = View.INVISIBLE
                binding.mRatingStar.alpha = 1f
                binding.tvTips.visibility=View.VISIBLE
            }
        })
        // Ratings are cut to whole numbers, so half a star (0.5) counts as zero and keeps the
        // button disabled.
        binding.mRatingStar.setOnRatingBarChangeListener { _, ratingBarScore, _ ->
            if (ratingBarScore.toInt() == 0){
                setRateEnabled(false)
            }
            else{
                binding.tvTips.visibility=View.GONE
                binding.mRatingStar.alpha=0.0f
                binding.animationStar.visibility=View.VISIBLE
                binding.animationStar.playAnimation()
                setRateEnabled(true)
            }
        }
        binding.btnRate.setOnClickListener {
            val rating = binding.mRatingStar.rating.toInt()
            // A rating of 3.5 becomes 3, so the dialog stays open and nothing happens.
            if (rating < 4) {
                // giữ dialog mở
                return@setOnClickListener
            }
            // With this flag false, show() never displays the prompt again.
            Prefs.Rating.rateDialogEnabled = false
            // mở Play Store, đóng dialog
            notifyOnClose = true
            // If no app can open the market: link, the error is caught and a toast is shown; the
            // dialog closes either way.
            runCatching {
                val pkg = mActivity.packageName
                mActivity.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$pkg".toUri()))
            }.getOrElse { e ->
                Toast.makeText(mActivity, "Não foi possível abrir Play Store", Toast.LENGTH_SHORT).show()
            }
            closeDialog()
        }
    }
}
