/*
 * Backs the whip screen's ViewPager2 with two pages, the detail fragment at position 0 and the
 * sound fragment at position 1, both created when the adapter is built.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.WhipActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.WhipDetailFragment
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.WhipSoundFragment
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.base.BaseFragment

class WhipVpAdapter(fragmentActivity: WhipActivity) : FragmentStateAdapter(fragmentActivity) {
    val fragments = arrayListOf<BaseFragment<*, *>>(
        WhipDetailFragment(),
        WhipSoundFragment()
    )

    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance, so each position always maps to the same fragment object.
        return fragments[position]
    }
}
