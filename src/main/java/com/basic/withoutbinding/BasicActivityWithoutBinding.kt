/*
 * Base Activity for screens built without ViewBinding. onCreate runs initView, initData and
 * initListener in that order, then attaches click listeners to the views from getClickViews and
 * routes clicks through BasicUIComponent. It also offers a lazily built SafeHandler and changes
 * back-press handling on one Android release.
 */
package com.basic.withoutbinding

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.ActivityMessageHandler

/**
 * 提供給沒用ViewBinding的Activity使用的Base
 * */
abstract class BasicActivityWithoutBinding : AppCompatActivity(), BasicUIComponent {

    /**
     * 取得此Activity
     */
    final override fun getContext(): Context = this

    /**
     * 取得此Activity安全Handler
     */
    val safeHandler = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // The Lazy itself is exposed, so callers read safeHandler.value. PUBLICATION mode lets
        // concurrent first reads each build one, but only the first result is kept.
        SafeHandler(this, ActivityMessageHandler(this))
    }

    /**
     * 實際處理傳進來訊息的地方
     */
    open fun handleMessage(msg: Message) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化相關Activity
        initView()
        initData()
        initListener()
        // This runs last, so getClickViews may return views that initView has just set up.
        ClickListenerHelper.setClickListeners(this, getClickViews())
    }

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化資料
     */
    abstract fun initData()

    /**
     * 初始化listener
     */
    abstract fun initListener()

    /**
     * 取得此Activity所有需要Click監聽的View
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
     * View被點選的時候
     *
     * @param target 觸發的View物件
     */
    override fun onClickView(target: View) = super.onClickView(target)

    /**
     * 螢幕返回的時候
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // On API 29 only, back press calls finishAfterTransition instead of the default handling;
        // every other level uses super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
            finishAfterTransition()
        else
            super.onBackPressed()
    }
}
