/*
 * Base Fragment without ViewBinding that builds its root view once and keeps it. Each onCreateView
 * redoes initViews and click wiring, and lazyInit is called when the page is first resumed. The
 * flags initialized, isResumed and isLazyEnable are shared by onActivityCreated, onResume and
 * onPause to decide when that first lazyInit happens. Once initialized, every later onCreateView
 * calls lazyInit again.
 */
package com.basic.withoutbinding

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import extensions.hideNavigationBar

/**
 * 提供給沒用ViewBinding的Fragment使用
 */
abstract class BasicFragmentWithoutBinding<A : AppCompatActivity> : Fragment(), BasicUIComponent {

    /**
     * 取得這個Fragment依附的Activity
     */
    lateinit var mActivity: A

    /**
     * 此Fragment所有View物件
     */
    private var rootView: View? = null

    /**
     * 是否已經初始化
     */
    private var initialized: Boolean = false

    /**
     * 任何生命週期有沒有回到Resume
     */
    private var isResumed: Boolean = false

    /**
     * 惰性初始化致能
     */
    private var isLazyEnable: Boolean = false

    /**
     * 取得此Fragment中的Activity
     */
    final override fun getContext(): Context = mActivity

    /**
     * 取得此Activity安全Handler
     */
    private val safeHandler by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SafeHandler(mActivity, ::handleMessage)
    }

    /**
     * 取得此Fragment所有需要Click監聽的View物件
     */
    open fun getClickViews(): Array<out View?>? = null

    /**
     * 實際處理傳進來訊息的地方
     */
    open fun handleMessage(msg: Message) {}

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached view is reused when the Fragment's view is recreated, so createView runs only
        // once per instance.
        if (rootView == null)
            rootView = createView(inflater, container)
        rootView?.hideNavigationBar()
        initViews()
        ClickListenerHelper.setClickListeners(this, getClickViews())
        // 當已經初始化過時則再呼叫一次惰性初始化的函式
        if (initialized) lazyInit()
        return rootView
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because of erasure, this cast checks only the AppCompatActivity bound. getContext and
        // safeHandler read mActivity, so they throw if used before onAttach.
        mActivity = context as A
    }

    /**
     * 在View已被建立後會執行此函數
     * */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 當惰性初始化致能時
        if (isLazyEnable) {
            // On a first creation isLazyEnable is still false here. This branch therefore runs
            // only when the Fragment was resumed earlier and reaches onActivityCreated again while
            // still uninitialized.
            if (!initialized) {
                initialized = true
                lazyInit()
            }
        } else {
            // 第一次建立此Fragment時 當有被onResume且沒被初始化的過
            // 則調取一次惰性時初始化的函式
            if (isResumed && !initialized) {
                initialized = true
                lazyInit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isLazyEnable = true
        isResumed = true
        // 當第一次顯示頁面時, 第二次再執行到onResume時則呼叫一次惰性初始化函式
        if (rootView != null && !initialized) {
            // Example: a first show goes onCreateView, then onActivityCreated with no flags set,
            // then onResume. Here rootView is set and initialized is false, so lazyInit runs
            // exactly once.
            initialized = true
            lazyInit()
        }
    }

    /**
     * 當首次顯示在螢幕上時呼叫
     */
    abstract fun lazyInit()

    /**
     * 初始化View物件並回傳View
     */
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onPause() {
        super.onPause()
        // isLazyEnable stays true after a pause; only isResumed follows the current state.
        isResumed = false
    }

    /**
     * 在onCreateView時初始化View
     */
    abstract fun initViews()

    /**
     * 設置View點擊監聽
     *
     * @param view 按鈕物件 ex: 按鈕
     * @param callback 點下按鈕後的監聽
     */
    final override fun setOnClickView(view: View, callback: (view: View) -> Unit) =
        setClickListener(view, callback)

    /**
     * View被點選的時候
     *
     * @param target 觸發的View物件
     */
    override fun onClickView(target: View) = super.onClickView(target)
}
