/*
 * Base activity that creates the subclass's ViewBinding and sets it as the content view, with all
 * three init hooks doing nothing by default.
 */
package com.basic.withviewbinding

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.basic.withoutbinding.BasicActivityWithoutBinding

/**
 * 提供給使用ViewBinding的Activity使用的Base
 * The binding from createViewBinding() is the content view before any init hook runs.
 */
abstract class BasicActivity<VB : ViewBinding> : BasicActivityWithoutBinding() {

    lateinit var binding: VB
        private set

    /**
     * 建立此Activity的ViewBinding
     */
    abstract fun createViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = createViewBinding()
        setContentView(binding.root)
        // The base call comes last, so binding is already set whenever work in the base onCreate
        // reads views.
        super.onCreate(savedInstanceState)
    }

    override fun initView() {}

    override fun initData() {}

    override fun initListener() {}
}
