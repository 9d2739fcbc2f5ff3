/*
 * Shows one tile per prank kind and opens that prank's screen when its picture is tapped. The
 * PrankType enum supplies the picture, title backdrop, title text and a short tag. The init block
 * applies them to the binding and routes picture clicks through DebouncedClickListener to
 * onClickView. A click logs analytics, then runs a coroutine on the host MainActivity. The
 * coroutine reads the persisted list of opened tags, records first use, saves the list and only
 * then starts the matching activity for a result.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder

import analytics.Analytics
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.LayoutPrankTypeBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.BrokenScreenActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.DrinkSelectActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.FunnySoundActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.GunSimulatorActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LanveTraActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LieDetectorActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberListActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.MainActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.ShockTaserDetailActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.TimeBombListActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.WhipActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.SharedPrefsUtils
import app.media.DebouncedClickListener

class PrankTypeViewHolder(
    binding: LayoutPrankTypeBinding,
    val prankType: PrankType
) : BaseViewHolder<PrankTypeViewHolder.PrankType, LayoutPrankTypeBinding>(binding) {

    /**
     * Static description of each prank. tag is the key stored in the persisted "prank_click_list".
     * iconRes and backgroundRes are drawables applied in init. titleRes is both the tile title and
     * the label of the "first_use_click" event. Several entries share a background drawable, so
     * only tag and titleRes tell entries apart in stored or logged data.
     */
    enum class PrankType(
        val tag: String,
        @DrawableRes val iconRes: Int,
        @DrawableRes val backgroundRes: Int,
        @StringRes val titleRes: Int,
    ) {
        LanveTra(
            "hair",
            R.drawable.pic_hair_clipper,
            R.drawable.bg_prank_title_purple,
            R.string.hair_clipper
        ),
        FunnySound(
            "sound",
            R.drawable.pic_funny_soound,
            R.drawable.bg_prank_title_blue,
            R.string.funny_sound
        ),
        BrokenScreen(
            "broken",
            R.drawable.pic_broken_screen,
            R.drawable.bg_prank_title_green,
            R.string.broken_screen
        ),
        LieDetector(
            "lie",
            R.drawable.pic_lie_detector,
            R.drawable.bg_prank_title_orange1,
            R.string.lie_detector
        ),
        GunSimulator(
            "gun",
            R.drawable.pic_gun_simulator,
            R.drawable.bg_prank_title_purplish_red,
            R.string.gun_simulator
        ),

        ShockTaser(
            "taser",
            R.drawable.pic_shock_taser,
            R.drawable.bg_prank_title_orange2,
            R.string.shock_taser
        ),

        LightSaber(
            "saber",
            R.drawable.pic_light_saber,
            R.drawable.bg_prank_title_purple,
            R.string.lightsaber
        ),
        DrinkPhone(
            "drink",
            R.drawable.pic_drink_phone,
            R.drawable.bg_prank_title_pink,
            R.string.drink_phone
        ),
        FakeChat(
            "chat",
            R.drawable.pic_fake_chat,
            R.drawable.bg_prank_title_green1,
            R.string.fake_chat
        ),
        Whip(
            "whip",
            R.drawable.pic_whip,
            R.drawable.bg_prank_title_blue,
            R.string.whip
        ),

        PrankCall(
            "call",
            R.drawable.pic_prank_call,
            R.drawable.bg_prank_title_orange1,
            R.string.prank_call
        ),
        TimeBomb(
            "bomb",
            R.drawable.pic_time_bomb,
            R.drawable.bg_prank_title_purplish_red,
            R.string.time_bomb
        )
    }

    /**
     * Runs once per holder. The holder is built for a single fixed prankType, so the tile is never
     * rebound to another kind. The "coming soon" group is hidden for every type.
     */
    init {
        binding.ivPic.setImageResource(prankType.iconRes)
        binding.layoutTitle.setBackgroundResource(prankType.backgroundRes)
        binding.tvTitle.setText(prankType.titleRes)
        binding.ivPic.setOnClickListener(DebouncedClickListener(::onClickView))
        binding.groupComingSoon.visibility = View.GONE
    }

    /**
     * Resolved once at construction. It accepts the context itself or the base of a single
     * ContextWrapper layer. If neither is a MainActivity, the value is null and onClickView does
     * nothing on click.
     */
    val mainActivity = {
        context as? MainActivity ?: (context as? ContextWrapper)?.baseContext as? MainActivity
    }()

    /**
     * Per holder instance and not persisted. It is false for the first ShockTaser launch from this
     * tile and true for every later one.
     */
    private var hadRequestedFlashPermission: Boolean = false

    /**
     * Only the picture view triggers work. The rest runs only when the holder sits inside a
     * MainActivity.
     */
    override fun onClickView(view: View) {
        when (view) {
            binding.ivPic -> {
                mainActivity?.let { activity ->
                    when (prankType) {
                        PrankType.LanveTra -> Analytics.logEvent("prank_click", "clipper")
                        PrankType.FunnySound -> Analytics.logEvent("prank_click", "sound")
                        PrankType.BrokenScreen -> Analytics.logEvent("prank_click", "screen")
                        PrankType.LieDetector -> Analytics.logEvent("prank_click", "lie")
                        PrankType.GunSimulator -> Analytics.logEvent("prank_click", "gun")
                        PrankType.ShockTaser -> Analytics.logEvent("prank_click", "taser")
                        PrankType.LightSaber -> Analytics.logEvent("prank_click", "lightsaber")
                        PrankType.DrinkPhone -> Analytics.logEvent("prank_click", "drink")
                        PrankType.FakeChat -> Analytics.logEvent("prank_click", "chat")
                        PrankType.Whip -> Analytics.logEvent("prank_click", "whip")
                        PrankType.PrankCall -> Analytics.logEvent("prank_click", "call")
                        PrankType.TimeBomb -> Analytics.logEvent("prank_click", "bomb")
                    }

                    // The coroutine runs in the activity's lifecycleScope, so it is cancelled if
                    // the activity is destroyed mid-way. Preference I/O runs on Dispatchers.IO,
                    // and the launch below happens after that I/O returns.
                    activity.lifecycleScope.launch {
                        // Comma-separated tags of the pranks that have already been opened
                        val listStr = withContext(Dispatchers.IO) {
                            SharedPrefsUtils.get(
                                SharedPrefsUtils.appContext,
                                "prank_click_list",
                                ""
                            )
                        }

                        // An empty stored string gives an empty list rather than a list holding
                        // one empty tag.
                        val list: MutableList<String> =
                            if (listStr.isNotEmpty()) listStr.split(",").toMutableList()
                            else mutableListOf()

                        // This tests the raw stored string, not the split list. A tag that already
                        // occurs anywhere in it counts as used, so the event and the save are
                        // skipped.
                        if (!listStr.contains(prankType.tag)) {
                            Analytics.logEvent(
                                "first_use_click",
                                getString(prankType.titleRes)
                            )
                            list.add(prankType.tag)

                            // The saved text is built from the list's toString with the brackets
                            // cut off. For tags hair and sound, toString gives "[hair, sound]" and
                            // substring(1, length - 1) stores "hair, sound".
                            withContext(Dispatchers.IO) {
                                SharedPrefsUtils.put(
                                    SharedPrefsUtils.appContext,
                                    "prank_click_list",
                                    list.toString().let { it.substring(1, it.length - 1) })
                            }
                        }

                        // Each destination activity gets its own request code from 1010 to 1019.
                        // This lets the host's onActivityResult tell which prank returned.
                        when (prankType) {
                            PrankType.LanveTra -> activity.startActivityForResult(
                                Intent(
                                    activity,
                                    LanveTraActivity::class.java
                                ),
                                1010
                            )
                            PrankType.BrokenScreen -> activity.startActivityForResult(
                                Intent(activity, BrokenScreenActivity::class.java),
                                1011
                            )
                            PrankType.FunnySound -> activity.startActivityForResult(
                                Intent(activity, FunnySoundActivity::class.java),
                                1012
                            )
                            PrankType.LieDetector -> activity.startActivityForResult(
                                Intent(activity, LieDetectorActivity::class.java),
                                1013
                            )
                            PrankType.GunSimulator -> activity.startActivityForResult(
                                Intent(activity, GunSimulatorActivity::class.java),
                                1014
                            )
                            // The flag is read here, before it is set below. So the first
                            // ShockTaser launch passes false and later launches pass true.
                            PrankType.ShockTaser -> activity.startActivityForResult(
                                Intent(activity, ShockTaserDetailActivity::class.java).also {
                                    it.putExtra(
                                        "HAD_REQUEST_FLASH_PERMISSION",
                                        hadRequestedFlashPermission
                                    )
                                },
                                1015
                            )
                            PrankType.LightSaber -> activity.startActivityForResult(
                                Intent(activity, LightSaberListActivity::class.java),
                                1016
                            )
                            PrankType.Whip -> activity.startActivityForResult(
                                Intent(activity, WhipActivity::class.java),
                                1017
                            )
                            PrankType.DrinkPhone -> activity.startActivityForResult(
                                Intent(activity, DrinkSelectActivity::class.java),
                                1018
                            )

                            PrankType.TimeBomb -> activity.startActivityForResult(
                                Intent(activity, TimeBombListActivity::class.java),
                                1019
                            )
                            else -> Unit
                        }

                        if (prankType == PrankType.ShockTaser && !hadRequestedFlashPermission) {
                            hadRequestedFlashPermission = true
                        }
                    }
                }
            }
        }
    }
}
