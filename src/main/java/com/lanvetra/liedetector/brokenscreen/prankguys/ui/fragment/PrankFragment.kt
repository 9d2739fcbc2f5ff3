/*
 * Builds the prank grid. initViews attaches a PrankTypeViewHolder to each of the twelve item
 * views, pairing each view with one PrankType. Display of the grid is reported as a prank_display
 * event through MobclickAgent. lazyInit and the OnDisplayListener hook reportDisplay both lead to
 * that same event.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.FragmentPrankBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.fragment.PrankController
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.base.MainPagerFragment
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.PrankTypeViewHolder
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.PrankTypeViewHolder.PrankType
import com.umeng.analytics.MobclickAgent

import mvp.OnDisplayListener
import analytics.Analytics

class PrankFragment : MainPagerFragment<PrankController.Presenter, FragmentPrankBinding>(), OnDisplayListener {

    /**
     * The presenter receives this fragment as its view.
     */
    override fun createPresenter(): PrankController.PresenterImp = PrankController.PresenterImp(this)

    override fun createBinding(): FragmentPrankBinding = FragmentPrankBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.apply {
            // The holders are not kept in fields, so the fragment holds no reference to them.
            // item01 through item12 are paired with the types in the listed order.
            PrankTypeViewHolder(item01, PrankType.LanveTra)
            PrankTypeViewHolder(item02, PrankType.GunSimulator)
            PrankTypeViewHolder(item03, PrankType.FunnySound)
            PrankTypeViewHolder(item04, PrankType.LieDetector)
            PrankTypeViewHolder(item05, PrankType.BrokenScreen)
            PrankTypeViewHolder(item06, PrankType.DrinkPhone)
            PrankTypeViewHolder(item07, PrankType.ShockTaser)
            PrankTypeViewHolder(item08, PrankType.TimeBomb)
            PrankTypeViewHolder(item09, PrankType.LightSaber)
            PrankTypeViewHolder(item10, PrankType.Whip)
            PrankTypeViewHolder(item11, PrankType.PrankCall)
            PrankTypeViewHolder(item12, PrankType.FakeChat)
        }
    }

    /** The grid is reported as displayed the first time it is shown. */
    override fun lazyInit() = reportDisplay()

    override fun reportDisplay() {
        // Nothing is sent while Analytics.context is null, so a display reported before the
        // context is set is dropped.
        Analytics.context?.let { MobclickAgent.onEvent(it, "prank_display") }
    }
}
