/*
 * Shows the question list in a vertical RecyclerView and moves an indicator view, llIndicator,
 * along with it. Each scroll shifts indicatorY by dy, scaled down by scrollRatio, and writes the
 * result to the view. The public position and lock fields are shared with AlteTiaTouchListener,
 * which receives the activity itself.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityAlteTiaBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.AlteTiaRvAdapter
import app.game.QuestionBank
import app.altetia.AlteTiaTouchListener
import mathutils.toScrollOffset

class AlteTiaActivity: BaseActivity<ActivityAlteTiaBinding>() {
    override fun getClickViews(): Array<View> = arrayOf(binding.ivBack)

    override fun createViewBinding(): ActivityAlteTiaBinding = ActivityAlteTiaBinding.inflate(layoutInflater)
    val adapter by lazy(LazyThreadSafetyMode.PUBLICATION) { AlteTiaRvAdapter() }
    /**
     * Number of list pixels per indicator pixel. It stays 0.0 until updateScrollRatio runs, and
     * while it is not positive the indicator follows dy one to one.
     */
    var scrollRatio=0.0
    var touchStartY = 0f
    var touchDownY = 0f
    /**
     * Running indicator position, built up from scroll deltas and copied to llIndicator.y on each
     * scroll.
     */
    var indicatorY = 0f
    var indicatorLocked = false
    override fun onClickView(view: View) {
        super.onClickView(view)
        if(view==binding.ivBack){
            finish()
        }
    }
    override fun onLoadEmpty() {}

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.rvQues.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.rvQues.adapter=adapter
        adapter.setDataList(QuestionBank.QUESTIONS)

        binding.rvQues.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While indicatorLocked is set, scrolling leaves the indicator where it is.
                if (indicatorLocked) {
                    return
                }
                // Move the indicator along with the list
                if (scrollRatio > 0) {
                    // Example: with scrollRatio 2.0, a 40 px scroll gives a delta of 20.0 before
                    // toScrollOffset converts it.
                    val delta = dy / scrollRatio
                    indicatorY += delta.toScrollOffset()
                    binding.llIndicator.y = indicatorY
                } else {
                    indicatorY += dy
                    binding.llIndicator.y = indicatorY
                }
            }
        })
        // Deferred with post so the ratio is taken after the list has been laid out.
        binding.rvQues.post {
            updateScrollRatio()
        }
        indicatorTouchListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun indicatorTouchListener() {
        binding.llIndicator.setOnTouchListener(AlteTiaTouchListener(this))
    }

    companion object{
        const val INDEX_ZERO=0
    }
}
