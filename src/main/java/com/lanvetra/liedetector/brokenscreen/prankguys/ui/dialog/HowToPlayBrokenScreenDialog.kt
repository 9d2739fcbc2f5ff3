/*
 * Shows a three-page tutorial for the broken-screen prank inside a full-width dialog that holds a
 * ViewPager2 and a top bar. The action button moves forward one page at a time, and on the last
 * page it logs an "ok" event and dismisses. PageChangeListener keeps the tab dots, the button text
 * and the never-show toggle in step with the current page. On dismissal the toggle state is saved,
 * and a "close" event is logged unless OK was pressed. Each page fragment logs a display event
 * from lazyInit, and pages two and three run animations that follow their lifecycle.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog

import analytics.Analytics
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.DialogBrokenScreenIntroduceBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.FragmentBrokenScreenIntroduce1Binding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.FragmentBrokenScreenIntroduce2Binding
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.FragmentBrokenScreenIntroduce3Binding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.BrokenScreenActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base.BaseDialog
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.base.BaseFragment
import extensions.setViewGone
import extensions.setViewVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.SharedPrefsUtils
import guide.usage.AppSettings

class HowToPlayBrokenScreenDialog(activity: Activity) : BaseDialog<BaseActivity<*>, DialogBrokenScreenIntroduceBinding>(activity) {

    /**
     * Set to true only by OK on the last page and reset in onShow, so onDismiss can tell an OK
     * dismissal from a close and avoid logging a second event.
     */
    private var clickedOk = false

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.2f

    override fun createView(): View {
        // Every other member reads binding, so they depend on this assignment having been made
        // first.
        binding = DialogBrokenScreenIntroduceBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    /**
     * These three views are the only ones onClickView matches against.
     */
    override fun getClickViews(): Array<out View?> =
        with(binding.layoutTopBarHowToPlay) {
            arrayOf(tvAction, ivClose, layoutNeverShowSelector)
        }

    override fun onDismiss() {
        super.onDismiss()
        (activity as LifecycleOwner).lifecycleScope.launch {
            // The selector is read when the dialog is dismissed, so its final state is what gets
            // saved, whichever way the dialog closed.
            if (binding.layoutTopBarHowToPlay.ivNeverShowSelector.isSelected) {
                // The preference write runs on the IO dispatcher, then control returns to the
                // launching context for the analytics call.
                withContext(Dispatchers.IO) {
                    SharedPrefsUtils.put(SharedPrefsUtils.appContext, "IS_NEVER_SHOW_BROKEN_SCREEN_HOW_TO_PLAY", true)
                }
            }
            // The when has only an else branch, so guideCount never changes the result: the label
            // is "close_never" if the toggle is selected, otherwise "close".
            if (clickedOk.not()) Analytics.logEvent(
                "broken_tutorial_click", when (AppSettings.guideCount) {
                    else -> if (binding.layoutTopBarHowToPlay.ivNeverShowSelector.isSelected) "close_never" else "close"
                }
            )
        }
    }

    override fun onShow() {
        super.onShow()
        // Stores the show time in milliseconds and clears clickedOk, so each showing starts
        // without an OK recorded.
        AppPreferences.lastTimeBrokenScreenHowToPlay.value = System.currentTimeMillis()
        clickedOk = false
    }

    override fun onClickView(view: View) {
        when (view) {
            binding.layoutTopBarHowToPlay.ivClose -> {
                dismiss()
            }

            binding.layoutTopBarHowToPlay.layoutNeverShowSelector -> {
                // Only flips the visual state; nothing is persisted until onDismiss.
                binding.layoutTopBarHowToPlay.ivNeverShowSelector.run { isSelected = isSelected.not() }
            }

            binding.layoutTopBarHowToPlay.tvAction -> {
                // Page 0 goes to 1, 1 goes to 2, and 2 finishes; any other index does nothing.
                when (binding.viewPager.currentItem) {
                    0 -> binding.viewPager.setCurrentItem(1)
                    1 -> binding.viewPager.setCurrentItem(2)
                    2 -> {
                        clickedOk = true
                        // As with the close event, only the toggle chooses the label: "ok_never"
                        // or "ok".
                        Analytics.logEvent(
                            "broken_tutorial_click", when (AppSettings.guideCount) {
                                else -> if (binding.layoutTopBarHowToPlay.ivNeverShowSelector.isSelected) "ok_never" else "ok"
                            }
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * All three tabs are cleared first, so exactly one is selected for positions 0 to 2. A
     * position outside that range leaves every tab cleared and the other views as they were. The
     * never-show toggle is visible only on the last page.
     */
    class PageChangeListener(private val dialog: HowToPlayBrokenScreenDialog) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            dialog.binding.layoutTopBarHowToPlay.rivTab1.isSelected = false
            dialog.binding.layoutTopBarHowToPlay.rivTab2.isSelected = false
            dialog.binding.layoutTopBarHowToPlay.rivTab3.isSelected = false
            when (position) {
                0 -> {
                    dialog.binding.layoutTopBarHowToPlay.rivTab1.isSelected = true
                    dialog.binding.layoutTopBarHowToPlay.layoutNeverShowSelector.setViewGone()
                    dialog.binding.layoutTopBarHowToPlay.tvAction.setText(R.string.Next)
                }

                1 -> {
                    dialog.binding.layoutTopBarHowToPlay.rivTab2.isSelected = true
                    dialog.binding.layoutTopBarHowToPlay.layoutNeverShowSelector.setViewGone()
                    dialog.binding.layoutTopBarHowToPlay.tvAction.setText(R.string.Next)
                }

                2 -> {
                    dialog.binding.layoutTopBarHowToPlay.rivTab3.isSelected = true
                    dialog.binding.layoutTopBarHowToPlay.layoutNeverShowSelector.setViewVisible()
                    dialog.binding.layoutTopBarHowToPlay.tvAction.setText(R.string.ok_got_it)
                }
            }
        }
    }

    class IntroPagerAdapter(activity: BrokenScreenActivity) : FragmentStateAdapter(activity) {
        /**
         * The fragment instances are built once with the adapter, so createFragment hands back the
         * same instance for a given position each time it is called.
         */
        private val fragments = arrayListOf<BrokenScreenIntroduceFragment<out ViewBinding>>(
            BrokenScreenIntroduce1Fragment(),
            BrokenScreenIntroduce2Fragment(),
            BrokenScreenIntroduce3Fragment()
        )

        /**
         * Always 3, matching the three cases handled by the action button and PageChangeListener.
         */
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    abstract class BrokenScreenIntroduceFragment<VB : ViewBinding> : BaseFragment<BrokenScreenActivity, VB>() {
        /**
         * Final and empty, so subclasses have to do their setup in lazyInit.
         */
        final override fun initViews() {
        }

        override fun lazyInit() {
            // The outer when has only an else branch, so the name depends on the fragment's class
            // alone. For example, page two logs "2", and any other subclass gets null and logs
            // nothing.
            val name = when (AppSettings.guideCount) {
                else -> when (this) {
                    is BrokenScreenIntroduce1Fragment -> "1"
                    is BrokenScreenIntroduce2Fragment -> "2"
                    is BrokenScreenIntroduce3Fragment -> "3"
                    else -> null
                }
            }
            name?.let { Analytics.logEvent("broken_tutorial_display", name) }
        }
    }

    class BrokenScreenIntroduce1Fragment : BrokenScreenIntroduceFragment<FragmentBrokenScreenIntroduce1Binding>() {
        override fun createBinding() = FragmentBrokenScreenIntroduce1Binding.inflate(layoutInflater)
    }

    class BrokenScreenIntroduce2Fragment : BrokenScreenIntroduceFragment<FragmentBrokenScreenIntroduce2Binding>() {
        override fun lazyInit() {
            super.lazyInit()
            // The animation is loaded lazily with the page rather than when the binding is
            // created.
            binding.lav.setAnimation("ani/ani_broken_screen_introduce_2.json")
        }

        override fun createBinding() = FragmentBrokenScreenIntroduce2Binding.inflate(layoutInflater)

        /**
         * Cancelling here, pausing in onPause and resuming in onResume keep the animation running
         * only while the page is active.
         */
        override fun onDestroy() {
            super.onDestroy()
            binding.lav.cancelAnimation()
        }

        override fun onPause() {
            super.onPause()
            binding.lav.pauseAnimation()
        }

        override fun onResume() {
            super.onResume()
            binding.lav.resumeAnimation()
        }
    }

    class BrokenScreenIntroduce3Fragment : BrokenScreenIntroduceFragment<FragmentBrokenScreenIntroduce3Binding>() {
        /**
         * Follows the same pattern as page two, with its own animation asset and the same
         * lifecycle handling.
         */
        override fun lazyInit() {
            super.lazyInit()
            binding.lav.setAnimation("ani/ani_broken_screen_introduce_3.json")
        }

        override fun createBinding() = FragmentBrokenScreenIntroduce3Binding.inflate(layoutInflater)

        override fun onDestroy() {
            super.onDestroy()
            binding.lav.cancelAnimation()
        }

        override fun onPause() {
            super.onPause()
            binding.lav.pauseAnimation()
        }

        override fun onResume() {
            super.onResume()
            binding.lav.resumeAnimation()
        }
    }
}
