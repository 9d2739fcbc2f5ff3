/*
 * Supplies the main screen's ViewPager2 with one page, a PrankFragment created when the adapter is
 * built.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.MainActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.PrankFragment

class MainViewPagerAdapter(fragmentActivity: MainActivity) : FragmentStateAdapter(fragmentActivity) {
    val fragments = arrayListOf(
        PrankFragment(),
    )

    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int): Fragment {
        // Hands back the instance stored in fragments instead of building a new fragment on each
        // call.
        return fragments[position]
    }
}
