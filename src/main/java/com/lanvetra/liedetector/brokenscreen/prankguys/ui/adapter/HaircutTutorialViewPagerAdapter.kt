/*
 * Pages a caller-supplied list of fragments in a ViewPager2, returning the stored instance for
 * each position and counting pages by the list's size. The nested classes are the pages, and each
 * subclass of the shared tutorial base inflates its own layout. The first page also plays a
 * hand-tap Lottie animation. The base's lazyInit logs an analytics event only for the three
 * numbered pages, so the hair-loss pages use the empty initViews and send no event.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import analytics.Analytics
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutBlackHairLossBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutHaircutTutorial1Binding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutHaircutTutorial2Binding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutHaircutTutorial3Binding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutYellowHairLossBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LanveTraActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.base.BaseFragment

class HaircutTutorialViewPagerAdapter(
        activity: LanveTraActivity,
        fragments: ArrayList<Fragment>)
    : FragmentStateAdapter(activity) {

    /**
     * The caller's list is kept as is but typed as List, so this adapter cannot change it;
     * positions index straight into it.
     */
    val fragments: List<Fragment> = fragments

    override fun createFragment(position: Int): Fragment {
        // Returns the same fragment object each time a position is requested. An index outside the
        // list throws.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    class LayoutHaircutTutorial1Fragment : LayoutHaircutTutorialFragment<LayoutHaircutTutorial1Binding>() {
        override fun initViews() {
            binding.aniHandClick.apply {
                // The assets folder is set before setAnimation so that the images named in the
                // JSON resolve from haircut_tutorial/images. No repeatCount is set, so the
                // animation plays once.
                imageAssetsFolder = "haircut_tutorial/images"
                setAnimation("haircut_tutorial/haircut_tutorial.json")
                playAnimation()
            }
        }

        override fun createBinding(): LayoutHaircutTutorial1Binding {
            return LayoutHaircutTutorial1Binding.inflate(layoutInflater)
        }

        /**
         * Cancelling here stops the hand animation when the page fragment is destroyed.
         */
        override fun onDestroy() {
            super.onDestroy()
            binding.aniHandClick.cancelAnimation()
        }
    }

    class LayoutHaircutTutorial2Fragment : LayoutHaircutTutorialFragment<LayoutHaircutTutorial2Binding>() {
        override fun createBinding(): LayoutHaircutTutorial2Binding {
            return LayoutHaircutTutorial2Binding.inflate(layoutInflater)
        }
    }

    class LayoutHaircutTutorial3Fragment : LayoutHaircutTutorialFragment<LayoutHaircutTutorial3Binding>() {
        override fun createBinding(): LayoutHaircutTutorial3Binding {
            return LayoutHaircutTutorial3Binding.inflate(layoutInflater)
        }
    }

    class LayoutHaircutTutorialBlackHairFragment : LayoutHaircutTutorialFragment<LayoutBlackHairLossBinding>() {
        override fun createBinding(): LayoutBlackHairLossBinding {
            return LayoutBlackHairLossBinding.inflate(layoutInflater)
        }
    }

    /**
     * Base for every tutorial page. Subclasses provide createBinding, and initViews does nothing
     * unless overridden.
     */
    abstract class LayoutHaircutTutorialFragment<VB : ViewBinding> : BaseFragment<LanveTraActivity, VB>() {

        // Only the three numbered tutorial pages are reported
        final override fun lazyInit() {
            val index2 = when (this) {
                is LayoutHaircutTutorial1Fragment -> "1"
                is LayoutHaircutTutorial2Fragment -> "2"
                is LayoutHaircutTutorial3Fragment -> "3"
                else -> null
            } ?: return
            // The page number goes in as the event's second argument; for example, the second
            // tutorial page sends "2".
            Analytics.logEvent("clipper_tutorial_display", index2)
        }

        override fun initViews() {
        }
    }

    class LayoutHaircutTutorialYellowHairFragment : LayoutHaircutTutorialFragment<LayoutYellowHairLossBinding>() {
        override fun createBinding(): LayoutYellowHairLossBinding {
            return LayoutYellowHairLossBinding.inflate(layoutInflater)
        }
    }
}
