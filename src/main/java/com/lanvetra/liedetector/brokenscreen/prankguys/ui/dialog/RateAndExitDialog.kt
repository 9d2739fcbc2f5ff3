/*
 * Shows a bottom-anchored rating popup that records each showing, animates its rating bar into
 * view, changes its art and text as the star value changes, and reports the outcome through a
 * ResultCallback. Init launches a coroutine on the activity's lifecycleScope. Prefs and analytics
 * writes run on Dispatchers.IO, and the listeners are wired only after that block returns. Two
 * one-shot flags chain the animations: when lvRating finishes it hides, the rating bar appears and
 * lvCircle plays, and lvCircle's first end switches it to looping its second half. Submitting five
 * stars stores "rate_not_show" and calls requestReview, opening the store page if that reports an
 * error.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RatingBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.game.AppHelper
import app.ui.SharedPrefsUtils
import com.google.android.play.core.review.ReviewInfo
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogRateAndExitBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog
import callback.ResultCallback
import listener.RatingTouchListener
import listener.SpaceClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import review.InAppReviewManager
import review.ReviewCallback
import analytics.Analytics
import utils.openStorePage

/**
 * type picks the variant: exactly "exit" shows tvExit, and any type containing "drawer" skips the
 * show counter and logs without a count.
 */
class RateAndExitDialog(
    mActivity: BaseActivity<*>,
    private var type: String,
    callback: ResultCallback?
) : BaseDialog<BaseActivity<*>, DialogRateAndExitBinding>(mActivity) {

    /**
     * Set from the constructor argument only inside the init coroutine, after the IO block, so
     * until then the ?. calls on it do nothing.
     */
    private var callback: ResultCallback? = null
    /**
     * Stays 0 for "drawer" types. Otherwise it is the stored count plus one, even when that value
     * is not saved.
     */
    private var timesShown = 0
    /**
     * One-shot guards, so the follow-up in each animation-end listener runs only on the first end.
     */
    private var isRatingAnimPending = true
    private var isCircleAnimPending = true

    init {
        popupWindow.animationStyle = R.style.BottomAnimStyle
        mActivity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // 保存显示时间
                SharedPrefsUtils.put(SharedPrefsUtils.appContext, "rate_time", System.currentTimeMillis())

                // 记录显示次数
                if (type.contains("drawer")) {
                    Analytics.logEvent("rate_pop_display", type)
                } else {
                    // The value is read through Number, so a stored Int or Long both work; the
                    // default is 0. Example: stored 3 gives timesShown 4, which is saved and
                    // logged as "type,4".
                    val count = (SharedPrefsUtils.get(SharedPrefsUtils.appContext, "rate_time_count", 0) as Number).toInt()
                    timesShown = count + 1  // 本次显示后的总次数
                    // Counting stops at 6. With 6 stored, timesShown becomes 7, so nothing is
                    // saved or logged; the stored value stays 6 and every later showing also
                    // yields 7.
                    if (timesShown < 7) {
                        SharedPrefsUtils.put(SharedPrefsUtils.appContext, "rate_time_count", timesShown)
                        Analytics.logEvent("rate_pop_display", "$type,$timesShown")
                    }
                }
            }

            this@RateAndExitDialog.callback = callback

            binding.tvExit.visibility = if ("exit" == type) View.VISIBLE else View.GONE
            // Kept invisible until lvRating's intro animation ends, which sets alpha back to 1.
            binding.ratingBar.alpha = 0f

            binding.spaceTop.setOnClickListener(
                SpaceClickListener(
                    this@RateAndExitDialog,
                    0
                )
            )

            // Ratings are compared as exact floats. Any value other than 0, 4 or 5, including a
            // fractional one, takes the last branch and shows the one-star texts.
            binding.ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                    binding.tvRate.isEnabled = rating != 0f
                    binding.tvRate.isSelected = rating != 0f
                    binding.tvRate.setTextColor(if (rating == 0f) Color.parseColor("#80ffffff") else Color.WHITE)
                    binding.tvRate.text = activity.getString(
                        if (rating == 5f) R.string.rate_on_google_play else R.string.rate
                    )
                    binding.ivRateDecorate.visibility = if (rating == 5f) View.INVISIBLE else View.VISIBLE
                    binding.tvTheBest.visibility = if (rating == 5f) View.INVISIBLE else View.VISIBLE

                    // The circle hint is shown only while no star is chosen.
                    binding.lvCircle.visibility = if (rating != 0f) View.INVISIBLE else View.VISIBLE

                    if (rating == 0f) {
                        binding.ivRate.setImageResource(R.drawable.iv_rate_0)
                        binding.tvRateTitle.setText(R.string.thanks_for_using_our_app)
                        binding.tvRateDetail.setText(R.string.we_d_greatly_appreciate_if_you_can_rate_us)
                    } else if (rating == 4f) {
                        binding.ivRate.setImageResource(R.drawable.iv_rate_4)
                        binding.tvRateTitle.setText(R.string.rate_four_title)
                        binding.tvRateDetail.setText(R.string.thanks_for_your_feedback)
                    } else if (rating == 5f) {
                        binding.ivRate.setImageResource(R.drawable.iv_rate_5)
                        binding.tvRateTitle.setText(R.string.rate_five_title)
                        binding.tvRateDetail.setText(R.string.rate_five_content)
                    } else {
                        binding.ivRate.setImageResource(
                            when {
                                rating == 1f -> R.drawable.iv_rate_1
                                rating == 2f -> R.drawable.iv_rate_2
                                else -> R.drawable.iv_rate_3
                            }
                        )
                        binding.tvRateTitle.setText(R.string.rate_one_title)
                        binding.tvRateDetail.setText(R.string.rate_one_content)
                    }
                }

            binding.lvCircle.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // 第一次动画结束时启动循环播放
                    if (isCircleAnimPending) {
                        isCircleAnimPending = false
                        // After the first full play, lvCircle loops only the 0.5–1.0 part of its
                        // progress; a repeat count of -1 asks for endless repeats.
                        binding.lvCircle.setMinProgress(0.5f)
                        binding.lvCircle.setMaxProgress(1.0f)
                        binding.lvCircle.setRepeatCount(-1)
                        binding.lvCircle.playAnimation()
                    }
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })

            binding.ratingBar.setOnTouchListener(RatingTouchListener(binding))

            binding.lvRating.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (isRatingAnimPending) {
                        isRatingAnimPending = false
                        // Hiding lvRating here is also what lets a tap on clBg dismiss the dialog
                        // (see onClickView).
                        binding.lvRating.visibility = View.GONE
                        binding.lvCircle.visibility = View.VISIBLE
                        binding.lvCircle.playAnimation()
                        binding.ratingBar.alpha = 1f
                    }
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }
    }

    // 返回所有需要点击监听的View
    override fun getClickViews(): Array<View> {
        // Taps on every view listed here go to onClickView. viewBg, viewTopBg and ivRate reach
        // empty branches there, so tapping them does nothing further.
        return arrayOf(
            binding.tvRate,
            binding.tvExit,
            binding.viewBg,
            binding.viewTopBg,
            binding.clBg,
            binding.ivRate  // 中间的大图也加入点击监听
        )
    }

    override fun getWidth(): Int {
        // Wrap-content width, full height, bottom gravity and a 0.6 dim give a bottom sheet that
        // slides in with BottomAnimStyle from init.
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createView(): View {
        binding = DialogRateAndExitBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Turns the shared AppHelper.animationsEnabled flag off while resumed; onPause sets it
        // back to true.
        AppHelper.animationsEnabled = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        AppHelper.animationsEnabled = true
    }

    override fun onClickView(view: View) {
        if (view === binding.tvRate) {
            activity.lifecycleScope.launch {
                // The rating is read once. Under five stars it goes straight to the callback as a
                // Float.
                val rating = binding.ratingBar.rating
                if (rating != 5f) {
                    callback?.onResult(rating)
                } else {
                    withContext(Dispatchers.IO) {
                        // 评星为5星的情况下，不再弹评星
                        SharedPrefsUtils.put(SharedPrefsUtils.appContext, "rate_not_show", true)
                    }
                    // onReviewReady is empty. Only onError acts, by opening the store page for
                    // this package. The callback receives the rating right away, without waiting
                    // for the review flow.
                    InAppReviewManager.getInstance().requestReview(activity, object : ReviewCallback {
                        override fun onReviewReady(reviewInfo: ReviewInfo?) {}
                        override fun onError(message: String) {
                            activity.openStorePage(activity.packageName)
                        }
                    })
                    callback?.onResult(binding.ratingBar.rating)
                }

                // 记录评分
                val star = binding.ratingBar.rating.toInt()
                if (type.contains("drawer")) {
                    Analytics.logEvent("rate_pop_click", "$type,$star")
                } else {
                    Analytics.logEvent("rate_pop_click", "$type,$timesShown,$star")
                }

                // Every tvRate path logs the rating and then dismisses the dialog.
                dismiss()
            }
        } else if (view === binding.tvExit) {
            // Exit passes Boolean true instead of a Float rating, so the callback can tell leaving
            // apart from rating.
            callback?.onResult(true)
            dismiss()
        } else if (view === binding.clBg) {
            // A background tap dismisses the dialog only after the intro animation has ended and
            // hidden lvRating.
            if (binding.lvRating.visibility == View.GONE) {
                dismiss()
            }
        } else if (view === binding.viewBg || view === binding.viewTopBg) {
        } else if (view === binding.ivRate) {
        }
    }

}
