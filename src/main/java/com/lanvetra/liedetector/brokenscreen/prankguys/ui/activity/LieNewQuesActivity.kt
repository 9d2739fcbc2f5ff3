package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import analytics.Analytics
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityLieNewQuesBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.altetia.InitIndicatorCoroutine
import app.altetia.ShowIndicatorCoroutine

class LieNewQuesActivity: BaseActivity<ActivityLieNewQuesBinding>() {
    override fun createViewBinding(): ActivityLieNewQuesBinding = ActivityLieNewQuesBinding.inflate(layoutInflater)
    override fun getClickViews(): Array<View> = arrayOf(binding.ivBack)

    var job: Job?=null
    var ratio =0.0
    var isActive=false
    var posX=0F
    var posY=0F
    /**
     * Fades llIndicator from fully visible to transparent over 500 ms. It is built on first use.
     */
    val animator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(binding.llIndicator, "alpha", 1f, 0f).apply {
            duration = 500
            addListener(LieNewQuesIndicatorListener(this@LieNewQuesActivity))
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy animator here creates it if it was never used.
        animator.cancel()
    }
    override fun onStop() {
        super.onStop()
        // Stops the indicator job when the screen is hidden. Clearing the field makes the cancel
        // in showIndicator a no-op.
        job?.cancel()
        job=null
    }
    override fun onClickView(view: View) {
        super.onClickView(view)
        if(view==binding.ivBack){
            finish()
        }
    }
    override fun initView() {

        Analytics.logEvent("lie_use", "question")
        // The count is raised before the check. For example, 1 after this visit gives no ad, and 2
        // shows the interstitial.
        val questionCount = AppPreferences.LieSettings.useLieQuestionCount
        questionCount.value = questionCount.value + 1
        if(AppPreferences.LieSettings.useLieQuestionCount.value>1){
            showInterstitialAd("Inter_Lie_question", null)
        }
        lifecycleScope.launch(Dispatchers.Main) { InitIndicatorCoroutine(this@LieNewQuesActivity).run() }
    }
    /**
     * Once the list is laid out: the indicator starts at the top of the list, and ratio is how
     * many pixels the list scrolls for each pixel the indicator moves, so that the indicator's
     * path from the top to the bottom of the list's window spans the whole list.
     */
    fun initHeightIndicator() {
        binding.llIndicator.y = binding.nsv.top.toFloat()
        ratio = (binding.llNsv.height - binding.nsv.height).toDouble() / (binding.nsv.height - binding.viewIndicator.height)
    }

    companion object{
        const val INDEX_ZERO=0

        // Restarts the indicator job, cancelling the one still running
        @JvmStatic
        fun showIndicator(activity: LieNewQuesActivity) {
            activity.job?.cancel()
            activity.job = null
            activity.job = activity.lifecycleScope.launch(Dispatchers.Main) { ShowIndicatorCoroutine(activity).run() }
        }
    }
}
