/*
 * Exercises the base classes through small subclasses. ClickActivity logs its hooks into steps,
 * TipDialog counts onShow calls and confirms on its click view, and PresenterActivity supplies a
 * MainController presenter. The tests expect BaseActivity to set the binding as content, call
 * initView then initData, and route clicks on getClickViews to onClickView. They expect
 * ConfirmationDialog to answer false when dismissed and true through confirm.
 */
package com.basic

import android.view.View
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogFeatureBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ItemQuestionBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.MvpActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.MainController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.ConfirmationDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BasesTest {

    class ClickActivity : BaseActivity<ItemQuestionBinding>() {
        val steps = ArrayList<String>()
        override fun createViewBinding() = ItemQuestionBinding.inflate(layoutInflater)
        override fun initView() { steps += "view" }
        override fun initData() { steps += "data" }
        /**
         * Only views listed here get routed to onClickView.
         */
        override fun getClickViews(): Array<out View?> = arrayOf(binding.tvContent)
        override fun onClickView(target: View) { steps += "click" }
    }

    class TipDialog(activity: BaseActivity<*>) : ConfirmationDialog<BaseActivity<*>, DialogFeatureBinding>(activity) {
        var shown = 0
        override fun getClickViews(): Array<out View?> = arrayOf(binding.tvGoVote)
        override fun onShow() { shown++ }
        override fun onClickView(target: View) = confirm()
    }

    class PresenterActivity : MvpActivity<MainController.Presenter, ItemQuestionBinding>() {
        override fun createViewBinding() = ItemQuestionBinding.inflate(layoutInflater)
        override fun createPresenter() = MainController.PresenterImp(this)
    }

    @Test
    fun aScreenShowsItsBindingRunsItsHooksInOrderAndSendsClicksToOnClickView() {
        val activity = Robolectric.buildActivity(ClickActivity::class.java).setup().get()
        // A non-null parent shows that the binding's root was placed in the window as content.
        assertTrue(activity.binding.root.parent != null)
        activity.binding.tvContent.performClick()
        // initView runs before initData during setup, and the click comes after both.
        assertEquals(listOf("view", "data", "click"), activity.steps)
    }

    @Test
    fun aConfirmationDialogAnswersFalseWhenClosedAndTrueWhenConfirmedByItsClickView() {
        val activity = Robolectric.buildActivity(ClickActivity::class.java).setup().get()
        val answers = ArrayList<Boolean?>()
        val dialog = TipDialog(activity).apply { callBack = { answers += it } }

        dialog.show()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.popupWindow.isShowing)
        // Dismissing without confirming answers false.
        dialog.dismiss()
        ShadowLooper.idleMainLooper()

        dialog.show()
        ShadowLooper.idleMainLooper()
        // Clicking the confirm view calls confirm, which answers true and closes the popup.
        dialog.binding.tvGoVote.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.popupWindow.isShowing)
        // onShow runs on each show, so two shows give 2.
        assertEquals(2, dialog.shown)
        assertEquals(listOf<Boolean?>(false, true), answers)
    }

    @Test
    fun aPresenterListensOnTheEventBusUntilItsScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(PresenterActivity::class.java).setup()
        val presenter = controller.get().mPresenter
        assertTrue(EventBus.getDefault().isRegistered(presenter))
        // The presenter is registered once setup is done and unregistered by destroy, so a
        // destroyed screen's presenter gets no more events.
        controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(presenter))
    }
}
