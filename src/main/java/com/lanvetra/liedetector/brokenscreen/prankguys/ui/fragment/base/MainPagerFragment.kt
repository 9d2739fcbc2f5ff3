/*
 * Base for pager fragments hosted by MainActivity. createView assigns presenter and only then
 * calls BaseFragment.createView, so presenter is already set when that call runs.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.MainActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.fragment.PrankController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.fragment.base.MainFragmentController

abstract class MainPagerFragment<P : MainFragmentController.Presenter, VB : ViewBinding> : BaseFragment<MainActivity, VB>() {

    lateinit var presenter: P

    abstract fun createPresenter(): PrankController.PresenterImp

    final override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        @Suppress("UNCHECKED_CAST")
        presenter = createPresenter() as P
        return super.createView(inflater, container)
    }
}
