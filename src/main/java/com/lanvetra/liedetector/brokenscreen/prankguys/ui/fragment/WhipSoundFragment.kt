/*
 * Builds the whip feature's sound-settings page: two two-column grids (cry sounds and whip
 * sounds), two on/off switches and a back button. Both grids take their items from the shared
 * companion lists and preselect the item whose sound path matches the stored preference. Tapping
 * an item selects it and plays its sound through the host activity. Switch changes are saved to
 * preferences at once, but grid selections are held only in the adapters until onPause writes
 * them.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import model.CrySound
import model.WhipSound

import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.FragmentWhipSoundBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.WhipActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.WhipSoundCryRvAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.WhipSoundWhipRvAdapter
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.base.BaseFragment

import analytics.Analytics

class WhipSoundFragment : BaseFragment<WhipActivity, FragmentWhipSoundBinding>() {
    /**
     * Created once per fragment instance on first use; in PUBLICATION mode concurrent first calls
     * may each run the initializer, but only one result is kept.
     */
    val cryAdapter by lazy(LazyThreadSafetyMode.PUBLICATION) { WhipSoundCryRvAdapter() }
    val whipAdapter by lazy(LazyThreadSafetyMode.PUBLICATION) { WhipSoundWhipRvAdapter() }
    /**
     * Only these three views have branches in onClickView, so any new clickable view must be added
     * both here and there.
     */
    override fun getClickViews(): Array<View> =
        with(binding) { arrayOf(ivBack, ivSoundWhipSw, ivSoundCrySw) }

    override fun initViews() {
        with(binding) {
            rvSoundCry.layoutManager = GridLayoutManager(mActivity, 2)
            rvSoundCry.adapter = cryAdapter
            cryAdapter.setDataList(cryItems)
            // Preselect the cry sound that was saved last time
            cryItems.forEach {
                // Every matching item is passed to setSelectedItem in turn; if no item path equals
                // the stored value, no item is preselected.
                if (it.sound.path == AppPreferences.WhipSettings.whipCurrentCrySound.value) {
                    cryAdapter.setSelectedItem(it)
                }
            }
            // The selection changes only in the adapter and the tapped view holder here; it
            // reaches preferences only when onPause runs.
            cryAdapter.clickListener = { dataItem, viewHolder ->
                Analytics.logEvent(
                    "whip_sound_set",
                    dataItem.analyticsName
                )
                cryAdapter.setSelectedItem(dataItem)
                viewHolder.setSelected(true)
                mActivity.playSound(
                    mActivity.findSoundByType(dataItem.sound)
                )
            }

            rvSoundWhip.layoutManager = GridLayoutManager(mActivity, 2)
            rvSoundWhip.adapter = whipAdapter
            whipAdapter.setDataList(whipItems)
            // Preselect the whip sound that was saved last time
            whipItems.forEach {
                // Same matching as for cry sounds, against the stored whip-sound path.
                if (it.sound.path == AppPreferences.WhipSettings.whipCurrentWhipSound.value) {
                    whipAdapter.setSelectedItem(it)
                }
            }
            whipAdapter.clickListener = { dataItem, viewHolder ->
                Analytics.logEvent(
                    "whip_sound_set",
                    dataItem.analyticsName
                )
                whipAdapter.setSelectedItem(dataItem)
                viewHolder.setSelected(true)
                mActivity.playSound(
                    mActivity.findSoundByType(dataItem.sound)
                )
            }


            // Restores both switch states from preferences so the icons show the last saved values
            // when the page opens.
            ivSoundWhipSw.isSelected = AppPreferences.WhipSettings.whipOperationIsOpenFlash.value
            ivSoundCrySw.isSelected =
                AppPreferences.WhipSettings.whipOperationIsOpenCrySound.value
        }
    }

    override fun createBinding(): FragmentWhipSoundBinding {
        return FragmentWhipSoundBinding.inflate(layoutInflater)
    }

    override fun onClickView(view: View) {

        with(binding) {
            when (view) {
                ivBack -> {
                    // Switches the host's view pager back to page zero with no scroll animation.
                    mActivity.binding.viewPager.setCurrentItem(
                        0,
                        false
                    )
                }

                ivSoundWhipSw -> {
                    // The view is flipped first and the preference is written from the new state,
                    // so the stored flag always equals what the switch shows; for example, off to
                    // on stores true and logs "whip_on".
                    ivSoundWhipSw.isSelected = !ivSoundWhipSw.isSelected
                    AppPreferences.WhipSettings.whipOperationIsOpenFlash.value =
                        ivSoundWhipSw.isSelected
                    if (ivSoundWhipSw.isSelected) {
                        Analytics.logEvent(
                            "whip_sound_set",
                            "whip_on"
                        )
                    } else {
                        Analytics.logEvent(
                            "whip_sound_set",
                            "whip_off"
                        )
                    }
                }

                ivSoundCrySw -> {
                    // Same toggle-then-save order as the whip switch, logging "sream_on" or
                    // "sream_off".
                    ivSoundCrySw.isSelected = !ivSoundCrySw.isSelected
                    AppPreferences.WhipSettings.whipOperationIsOpenCrySound.value =
                        ivSoundCrySw.isSelected
                    if (ivSoundCrySw.isSelected) {
                        Analytics.logEvent(
                            "whip_sound_set",
                            "sream_on"
                        )
                    } else {
                        Analytics.logEvent(
                            "whip_sound_set",
                            "sream_off"
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Saves each grid's current selection by sound path; when an adapter has no selection, the
        // previously stored path is left unchanged.
        whipAdapter.getSelectedItem()?.let {
            AppPreferences.WhipSettings.whipCurrentWhipSound.value =
                it.sound.path
        }
        cryAdapter.getSelectedItem()?.let {
            AppPreferences.WhipSettings.whipCurrentCrySound.value =
                it.sound.path
        }
        super.onPause()
    }

    companion object {
        /**
         * Shared by every instance of this fragment and built on first access; the sound path of
         * each item is the key used for both preselection and saving.
         */
        val cryItems by lazy(LazyThreadSafetyMode.PUBLICATION) {
            arrayListOf(
                CrySound(R.drawable.whip_man, R.string.man, "man", SoundManager.SoundEffect.WhipCryMan),
                CrySound(R.drawable.whip_woman, R.string.woman, "woman", SoundManager.SoundEffect.WhipCryWoman),
            )
        }

        /**
         * Six whip entries, each pairing a label with a sound effect; their order is the order
         * shown in the grid.
         */
        val whipItems by lazy(LazyThreadSafetyMode.PUBLICATION) {
            arrayListOf(
                WhipSound("whip_1", SoundManager.SoundEffect.Whip01),
                WhipSound("whip_2", SoundManager.SoundEffect.Whip02),
                WhipSound("whip_3", SoundManager.SoundEffect.Whip03),
                WhipSound("whip_4", SoundManager.SoundEffect.Whip04),
                WhipSound("whip_5", SoundManager.SoundEffect.Whip05),
                WhipSound("whip_6", SoundManager.SoundEffect.Whip06),
            )
        }
    }
}
