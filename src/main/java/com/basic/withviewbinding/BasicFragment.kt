/*
 * Base fragment over a ViewBinding: createView makes the binding and returns its root, and the
 * view and lazy init hooks are empty by default.
 */
package com.basic.withviewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.basic.withoutbinding.BasicFragmentWithoutBinding

/**
 * 提供給使用ViewBinding的Fragment使用
 */
abstract class BasicFragment<A : AppCompatActivity, VB : ViewBinding> : BasicFragmentWithoutBinding<A>() {

    /**
     * Assigned only in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    /**
     * Set to keep a subclass off the event bus.
     */
    @JvmField
    var eventBusDisabled = false

    /**
     * 建立此Fragment的ViewBinding
     */
    abstract fun createBinding(): VB

    /**
     * Each new view creation replaces the previous binding.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding()
        return binding.root
    }

    override fun initViews() {}

    override fun lazyInit() {}
}
