/*
 * Base popup built on a PopupWindow around a subclass's content view. show dims the host Activity
 * window right away. On the decor view's next loop pass it records the system UI flags, registers
 * for the host lifecycle, wires click views, calls onShowing and shows the popup. Any dismissal,
 * whether by the user, dismissIfShowing or the host's ON_DESTROY, triggers restoreWindow, which
 * restores the flags and alpha and unregisters from the lifecycle.
 */
package com.basic.withoutbinding

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.lanvetra.liedetector.brokenscreen.prankguys.R

/**
 * 提供給未使用ViewBinding的PopDialog使用
 */
abstract class BasicPopDialogWithoutBinding<A : Activity> : BasicUIComponent, LifecycleObserver {

    /**
     * 載入view的Activity
     */
    val activity: A

    /**
     * 彈出視窗類別
     */
    val popupWindow: PopupWindow

    /**
     * 建立彈出視窗
     *
     * @param mActivity Activity
     */
    protected constructor(mActivity: A) {
        activity = mActivity
        // getContentView, getWidth and getHeight are called from this constructor, before a
        // subclass's property initializers run, so overrides cannot depend on those properties.
        val content = getContentView()
        popupWindow = PopupWindow(
            content, getWidth(), getHeight(), true
        ).apply {
            animationStyle = R.style.ScaleAnimStyle
            isClippingEnabled = true
            setBackgroundDrawable(
                ContextCompat.getDrawable(mActivity, R.drawable.transparent)
            )
            // Every dismiss path ends in restoreWindow, which undoes the dimming and lifecycle
            // registration made by show.
            setOnDismissListener(this@BasicPopDialogWithoutBinding::restoreWindow)
        }
    }

    /**
     * 取得此Activity
     */
    final override fun getContext(): Context = activity

    /**
     * 取得所有需要Click監聽的View
     */
    open fun getClickViews(): Array<out View?>? = null

    /**
     * 設置View點擊監聽
     *
     * @param view 按鈕物件 ex: 按鈕
     * @param callback 點下按鈕後的監聽
     */
    final override fun setOnClickView(view: View, callback: (view: View) -> Unit) = setClickListener(view, callback)

    /**
     * 取得彈出視窗內容的View
     */
    protected abstract fun getContentView(): View

    /**
     * PopWindow寬度
     */
    protected open fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * PopWindow高度
     */
    protected open fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 取得背景透明度
     */
    protected open fun getDimAmount() = 0.5f

    /**
     * 取得顯示位置的對齊方式
     */
    protected open fun getGravity() = Gravity.CENTER

    /**
     * 記錄的系統UI旗標
     */
    private var systemUiFlags = 0

    /**
     * activity在呼叫此元件時候呼叫onDestroy要關閉彈出視窗
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @CallSuper
    protected open fun onActivityDestroy() {
        // Dismissing here also runs restoreWindow through the dismiss listener.
        dismissIfShowing()
    }

    // ================ Override ================
    /**
     * 彈出元件關閉的時候執行此方法
     */
    protected open fun restoreWindow() {
        // 還原顯示
        if (systemUiFlags != 0) {
            // A recorded value of 0 counts as nothing saved, so in that case the decor flags are
            // left as they are.
            activity.window.decorView.systemUiVisibility = systemUiFlags
        }
        // 若有背景透明度則還原成正常
        if (getDimAmount() != 1f) {
            setWindowAlpha(1f)
        }

        // 取出目前自己的生命週期
        val lifecycleManager =
            if (activity is LifecycleOwner)
                // The lifecycle comes from the Activity itself or, failing that, from its base
                // context. With neither, no observer was added and there is nothing to remove.
                activity
            else if (activity is ContextWrapper && activity.baseContext is LifecycleOwner)
                activity.baseContext
            else null
        (lifecycleManager as LifecycleOwner?)?.lifecycle?.removeObserver(this)
    }

    /**
     * 記錄目前的視窗狀態並註冊生命週期監聽
     */
    protected open fun saveWindow() {
        // 記錄目前的旗標
        systemUiFlags = activity.window.decorView.systemUiVisibility

        // 重新註冊生命週期監聽
        val lifecycleManager =
            if (activity is LifecycleOwner)
                // This is the same lookup as in restoreWindow. The observer is then removed and
                // re-added, so one registration remains however often the popup is shown.
                activity
            else if (activity is ContextWrapper && activity.baseContext is LifecycleOwner)
                activity.baseContext
            else null
        (lifecycleManager as LifecycleOwner?)?.lifecycle?.removeObserver(this)
        (lifecycleManager as LifecycleOwner?)?.lifecycle?.addObserver(this)
    }

    /**
     * 彈出新的元件的時候要執行此方法
     */
    protected open fun onShowing() = Unit

    // ================ General ================
    open fun show() {
        val view = activity.window.decorView
        val gravity = getGravity()
        // Nothing happens, not even dimming, if the Activity is finishing or destroyed or the
        // popup is already showing.
        if (!activity.isFinishing && !activity.isDestroyed && !popupWindow.isShowing) {
            // 若有背景透明度則要設定視窗透明度
            val dimAmount = getDimAmount()
            // Example: the default 0.5 sets the whole Activity window's alpha to 0.5 and adds
            // FLAG_DIM_BEHIND. A dim amount of exactly 1f skips dimming, and restoreWindow skips
            // the reset the same way.
            if (dimAmount != 1f) setWindowAlpha(dimAmount)
            // 準備顯示這個元件
            view.post {
                // 記錄目前的旗標
                saveWindow()
                ClickListenerHelper.setClickListeners(this, getClickViews())
                onShowing()
                // The popup is shown at the chosen gravity with zero offset, relative to the
                // Activity's decor view.
                popupWindow.showAtLocation(view, gravity, 0, 0)
            }
        }
    }

    /**
     * 若正在顯示則關閉彈出視窗
     */
    open fun dismissIfShowing() {
        if (popupWindow.isShowing) popupWindow.dismiss()
    }

    /**
     * 調整此Activity視窗的透明度
     *
     * @param amount 要調整的透明度 範圍: (0~1)
     */
    fun setWindowAlpha(amount: Float) {
        // The value is clamped into 0..1, so 1.3 becomes 1 and -0.2 becomes 0. The alpha is then
        // written back through window.attributes so the change is applied.
        val alpha = amount.coerceAtMost(1f).coerceAtLeast(0f)
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
