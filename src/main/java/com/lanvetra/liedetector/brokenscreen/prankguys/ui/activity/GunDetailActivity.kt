/*
 * Runs the screen for one simulated weapon: it reads a weapon id from the launch intent, looks the
 * weapon up in WeaponCatalog, and sizes and places the gun image and counters for it. Every shot
 * goes through shoot(), whether it comes from the touch listener on the gun image or from a
 * sideways shake read by the linear-acceleration sensor. shoot() takes one round off the count and
 * fires the effects whose buttons are selected; for the GUN type it also sends a pooled bullet
 * view along two random curves. onClickView flips each toggle and writes it to AppPreferences,
 * registering the sensor or asking for the camera permission where needed. initData must set
 * pivotDuration before the first shot, because recoilAnimator reads it only once, and the pivot
 * animations need clGun to be laid out before their first use.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Path
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Message
import android.os.Vibrator
import android.view.GestureDetector
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityGunDetailBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.GunSettings.gunOperationIsOpenFlash
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.GunSettings.gunOperationIsOpenScreenFlash
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.GunSettings.gunOperationIsOpenShake
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.GunSettings.gunOperationIsOpenSound
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.GunSettings.gunOperationIsOpenVibrate
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.GunSettings.gunSimulatorIsGoneOperation
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences.VibrationSettings
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import com.lanvetra.liedetector.brokenscreen.prankguys.utils.FlashLamp
import ads.BannerAdController
import app.device.DisplayUtils
import app.game.BulletPathUpdater
import app.game.EndActionListener
import app.game.PathFollowListener
import app.game.WeaponCatalog
import app.media.GunSoundRef
import app.media.PermissionResultCallback
import app.gun.GunViewPool
import app.permissions.CameraPermissionRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.media.SoundEffect
import app.altetia.ClearGunViewAction
import app.altetia.GunFlashListener
import app.altetia.GunTouchListener
import model.GunItem
import analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Activity for one weapon that is also its own SensorEventListener for shake-to-fire. Most helpers
 * are lazy with PUBLICATION mode, so each is built on its first use, and that first use fixes any
 * values it reads, such as pivotDuration or clGun's height.
 */
class GunDetailActivity : BaseActivity<ActivityGunDetailBinding>(), SensorEventListener {
    /**
     * Holds the intent keys, the request and message codes, and start(), which is the only
     * launcher shown here.
     */
    companion object Launcher {
        const val START_REQUEST_ARM_ID = "START_REQUEST_ARM_ID"
        const val HAD_REQUEST_FLASH_PERMISSION =
            "HAD_REQUEST_FLASH_PERMISSION"

        const val REQUEST_CODE_FLASH = 1001
        const val REQUEST_CODE_VIBRATE = 1003
        /**
         * MSG_FIRE has the value 1002, which is different from every other code in this block.
         */
        const val MSG_FIRE = 1002
        const val MUZZLE_ANIMATION = "gun/muzzle_flash.json"
        /**
         * MSG_HIDE_FLASH has the value 1003, the same number as REQUEST_CODE_VIBRATE, so a message
         * handler sees one number for both names.
         */
        const val MSG_HIDE_FLASH = REQUEST_CODE_VIBRATE

        /**
         * Callers must pass a weaponId that is a valid index into WeaponCatalog.all.
         * isRequestFlashPermission is read back in initData: false means the camera permission has
         * not been asked yet, so the screen asks for it itself.
         */
        fun start(
            activity: GunSimulatorActivity,
            weaponId: Int,
            isRequestFlashPermission: Boolean
        ) {
            val intent = Intent(activity, GunDetailActivity::class.java)
            intent.putExtra(START_REQUEST_ARM_ID, weaponId)
            intent.putExtra(HAD_REQUEST_FLASH_PERMISSION, isRequestFlashPermission)
            activity.startActivity(intent)
        }
    }

    /**
     * 广告帮助类
     */
    private val bannerAdHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Built on its first use from the banner container. initData calls load, onPause and
        // onResume call pause and resume, and onDestroy calls destroy.
        BannerAdController(
            binding.bannerAd,
            this,
            "Adaptive_GunPlay",
            "99prank_gun_play"
        )
    }

    /**
     * The first access also resolves WEAPON, so the sound set always matches the weapon chosen by
     * the intent.
     */
    val gunSoundRef: GunSoundRef by lazy(LazyThreadSafetyMode.PUBLICATION) {
        GunSoundRef(WEAPON)
    }

    /**
     * Null when the camera flash helper throws during construction. onResume tries to build it
     * again once CAMERA is granted, and the flash button uses null to decide whether it must first
     * ask for that permission.
     */
    private var flashLamp: FlashLamp.FlashLampM? = null

    /**
     * 当前使用的武器
     */
    val WEAPON: GunItem by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // A missing extra falls back to id 0. The id is used directly as an index into
        // WeaponCatalog.all, so it must be in range.
        val weaponId = intent.getIntExtra(START_REQUEST_ARM_ID, 0)
        WeaponCatalog.all[weaponId]
    }

    /**
     * Builds the pool of bullet views for the weapon. The image width is 24 dp for ak47, ump45 and
     * awp, 36 dp for deGold, desertEagle and usp, and 0 for every other weapon.
     */
    val gunViewPool: GunViewPool by lazy(LazyThreadSafetyMode.PUBLICATION) {
        WEAPON.let { backArm ->
            val poolSize: Int
            var imgWidth = 0
            when (backArm) {
                WeaponCatalog.ak47, WeaponCatalog.ump45, WeaponCatalog.awp -> {
                    imgWidth = DisplayUtils.dpToPx(24f)
                }

                WeaponCatalog.deGold, WeaponCatalog.desertEagle, WeaponCatalog.usp -> {
                    imgWidth = DisplayUtils.dpToPx(36f)
                }

                else -> {

                }
            }
            // The pool holds at most 7 views: a weapon with count 30 gets 7, and a weapon with
            // count 5 gets 5.
            if (backArm.count >= 7) {
                poolSize = 7
            } else {
                poolSize = backArm.count
            }
            return@let GunViewPool(this, imgWidth, poolSize)
        }
    }

    /**
     * Null when the service is missing or the lookup throws; every use below is null-safe.
     */
    private val sensorManager: SensorManager? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        try {
            getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        } catch (e: Exception) {
            null
        }
    }
    /**
     * A linear-acceleration sensor reports acceleration with gravity taken out. A null result
     * makes initData hide the shake button and turn the shake preference off.
     */
    private val accelerometer: Sensor? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        sensorManager?.getDefaultSensor(
            Sensor.TYPE_LINEAR_ACCELERATION
        )
    }

    /**
     * Receives every message that reaches handleMessage below.
     */
    private val messageHandler = GunDetailMessageHandler(this)

    /**
     * Rounds left. Only setBulletCount writes it, and that method also updates the label and the
     * reload hint.
     */
    var bulletCount: Int = 0
        private set

    /**
     * A finger is on the gun (an automatic weapon keeps firing while it is), and this press has
     * fired a shot (a swipe of the same press then does not reload).
     */
    var isTouching = false
    var isShooting = false

    /**
     * Becomes true after the first shot that fires, so the gun_click event for the weapon is
     * logged once per activity instance.
     */
    private var hasShot: Boolean = false

    private val vibrator: Vibrator? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        try {
            getSystemService(VIBRATOR_SERVICE) as? Vibrator
        } catch (e: Exception) {
            null
        }
    }

    /**
     * GunDetailFactory supplies the one-shot vibration settings the first time vibrate() runs on
     * API 26 or later.
     */
    private val vibrationSettings: VibrationSettings.OneShotVibration by lazy(LazyThreadSafetyMode.PUBLICATION, GunDetailFactory)
    /**
     * Shake state kept across sensor readings. lastDirection is 1 after a right swing fires, 2
     * after a left swing fires, and 0 after a reading that fires nothing; shakeActive is true only
     * while lastDirection is not 0.
     */
    private var shakeActive: Boolean = false
    private var lastDirection: Int = 0

    /**
     * Time per shot in milliseconds. initData replaces the default of 100 for each weapon, and the
     * value is then used as the camera flash length, a third of it as the screen flash delay, and
     * half of it for each leg of the recoil.
     */
    var pivotDuration: Long = 100L

    /**
     * Tilts clGun from 0 to 2 degrees and back. With repeatCount 1 in REVERSE mode, each leg lasts
     * pivotDuration / 2, so one kick takes about pivotDuration; for ak47 that is 55 ms out and 55
     * ms back. The duration is fixed when the animator is built on the first shot, so a later
     * change to pivotDuration has no effect.
     */
    private val recoilAnimator: ObjectAnimator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ObjectAnimator.ofFloat(
            binding.clGun,
            "rotation",
            0f,
            2f
        ).apply {
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
            duration = pivotDuration / 2
            addListener(GunDetailCenterPivotStartListener(this@GunDetailActivity))
        }
    }

    /**
     * Enlarges clGun to 1.15 around the vertical middle of its left edge. The single-value pivot
     * animators start from the current pivot, and clGun.height is read when the set is built, so
     * the first use must come after layout, which is why initView posts it.
     */
    private val pivotStartAnim: AnimatorSet by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val scaleX = ObjectAnimator.ofFloat(binding.clGun, "scaleX", 1f, 1.15f)
        val scaleY = ObjectAnimator.ofFloat(binding.clGun, "scaleY", 1f, 1.15f)
        val pivotX = ObjectAnimator.ofFloat(binding.clGun, "pivotX", 0f)
        val pivotY = ObjectAnimator.ofFloat(binding.clGun, "pivotY", binding.clGun.height / 2f)
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY, pivotX, pivotY)
        set.addListener(GunDetailGunPivotStartListener(this))
        set.duration = 500
        set
    }


    /**
     * The reverse of pivotStartAnim: it shrinks clGun from 1.15 back to 1 around the same pivot.
     */
    private val pivotRestartAnim: AnimatorSet by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val scaleX = ObjectAnimator.ofFloat(binding.clGun, "scaleX", 1.15f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.clGun, "scaleY", 1.15f, 1f)
        val pivotX = ObjectAnimator.ofFloat(binding.clGun, "pivotX", 0f)
        val pivotY = ObjectAnimator.ofFloat(binding.clGun, "pivotY", binding.clGun.height / 2f)
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY, pivotX, pivotY)
        set.addListener(GunDetailCenterPivotRestartListener(this))
        set.duration = 500
        set
    }


    /**
     * Used in place of the pivot animations for weapons that are not of the GUN type: it scales
     * clGun from 1 to 1.25 around its current pivot over 500 ms.
     */
    private val scaleUpAnim: AnimatorSet by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val scaleX = ObjectAnimator.ofFloat(binding.clGun, "scaleX", 1f, 1.25f)
        val scaleY = ObjectAnimator.ofFloat(binding.clGun, "scaleY", 1f, 1.25f)
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        set.duration = 500
        set
    }

    /**
     * The reverse of scaleUpAnim, from 1.25 back to 1.
     */
    private val scaleDownAnim: AnimatorSet by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val scaleX = ObjectAnimator.ofFloat(binding.clGun, "scaleX", 1.25f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.clGun, "scaleY", 1.25f, 1f)
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        set.duration = 500
        set
    }

    /**
     * Created with GunDetailGestureListener; it is public, so code outside this class can feed it
     * touch events.
     */
    val gestureDetector: GestureDetector by lazy(LazyThreadSafetyMode.PUBLICATION) {
        GestureDetector(this, GunDetailGestureListener(this))
    }

    /**
     * Tries to create the flash helper while the activity is being constructed. Any exception
     * leaves flashLamp null, and onResume tries again later.
     */
    init {
        flashLamp = try {
            FlashLamp.FlashLampM(this)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Sets the count and its label. At 0 it shows the reload hint and plays the reload animation;
     * at any other value it hides both and cancels the animation. For example, a 30-round weapon
     * shows the hint on its 30th shot, when the count goes from 1 to 0.
     */
    fun setBulletCount(count: Int) {
        bulletCount = count
        binding.tvSurplusBulletCount.setText(bulletCount.toString())
        if (bulletCount == 0) {
            binding.tipReloadBullets.root.visibility = View.VISIBLE
            binding.aniReloadBullets.visibility = View.VISIBLE
            binding.aniReloadBullets.playAnimation()
        } else {
            binding.tipReloadBullets.root.visibility = View.GONE
            binding.aniReloadBullets.cancelAnimation()
            binding.aniReloadBullets.visibility = View.GONE
        }
    }

    /**
     * Fires one shot when rounds are left. The order is: take one round off the count, then camera
     * flash, vibration and screen flash, then the visual (recoil and bullet for GUN types, the
     * frame blast otherwise), then sound, then the first-shot analytics. With no rounds left, only
     * the empty-magazine sound plays.
     */
    fun shoot() {
        if (bulletCount > 0) {
            setBulletCount(bulletCount - 1)
            // Reads the button's selected state rather than the preference; both are set together
            // in onClickView and initView.
            if (binding.btnGunOperationFlash.isSelected) {
                flashLamp?.startFlash(pivotDuration)
            }
            vibrate()
            if (gunOperationIsOpenScreenFlash.value) {
                binding.viewScreenFlash.visibility = View.VISIBLE
                // The screen flash view is made visible here. The delayed message follows after a
                // third of the interval, for example 110 / 3 = 36 ms for ak47.
                safeHandler.value.sendEmptyMessageDelayed(MSG_HIDE_FLASH, pivotDuration / 3)
            }
            // GUN types get the recoil, an ejected bullet view and the muzzle animation.
            if (WEAPON.type == GunItem.GunType.GUN) {
                recoilAnimator.start()
                // The bullet view is added to clGun for the length of its flight and handed to
                // ClearGunViewAction when all its animations end.
                val bullet = gunViewPool.poll()
                binding.clGun.addView(bullet)
                // The ejection point is the image's x and y plus a fraction of its size for each
                // weapon. For ak47 with x = 100 and width = 800, start = 100 + 800 * 0.82 = 756.
                val imgWidth = binding.ivGunImage.width
                val imgHeight = binding.ivGunImage.height
                val x = binding.ivGunImage.x
                val y = binding.ivGunImage.y
                val start = when (WEAPON) {
                    WeaponCatalog.ak47 -> {
                        x + imgWidth * 0.82
                    }

                    WeaponCatalog.ump45 -> {
                        x + imgWidth * 0.82
                    }

                    WeaponCatalog.awp -> {
                        x + imgWidth * 0.622
                    }

                    WeaponCatalog.deGold, WeaponCatalog.desertEagle -> {
                        x + imgWidth * 0.845
                    }

                    WeaponCatalog.usp -> {
                        x + imgWidth * 0.865
                    }

                    WeaponCatalog.m4a4 -> {
                        x + imgWidth * 0.60
                    }

                    WeaponCatalog.p90 -> {
                        x + imgWidth * 0.58
                    }

                    WeaponCatalog.negev -> {
                        x + imgWidth * 0.781512605042017
                    }

                    WeaponCatalog.m762 -> {
                        x + imgWidth * 0.85632183908046
                    }

                    WeaponCatalog.hk416 -> {
                        x + imgWidth * 0.798840614354868
                    }

                    WeaponCatalog.gatling -> {
                        x + imgWidth * 0.933775
                    }

                    WeaponCatalog.kar98k -> {
                        x + imgWidth * 0.92
                    }

                    WeaponCatalog.m1014 -> {
                        x + imgWidth * 0.87931
                    }

                    WeaponCatalog.mp5 -> {
                        x + imgWidth * 0.86364
                    }

                    WeaponCatalog.scar20s -> {
                        x + imgWidth * 0.88272
                    }

                    else -> {
                        // Weapons without their own fraction start at half the screen width. This
                        // branch is an Int while the others are Doubles, so start is later turned
                        // into an Int with toInt().
                        Resources.getSystem().displayMetrics.widthPixels / 2
                    }
                }

                // The vertical ejection point follows the same scheme. For ak47 with y = 100 and
                // height = 500, end = 100 + 500 * 0.6 = 400, truncated by toInt(). Weapons without
                // a fraction use half the screen height.
                val end = when (WEAPON) {
                    WeaponCatalog.ak47 -> {
                        y + imgHeight * 0.6
                    }

                    WeaponCatalog.ump45 -> {
                        y + imgHeight * 0.6
                    }

                    WeaponCatalog.awp -> {
                        y + imgHeight * 0.6645
                    }

                    WeaponCatalog.deGold, WeaponCatalog.desertEagle -> {
                        y + imgHeight * 0.6847
                    }

                    WeaponCatalog.usp -> {
                        y + imgHeight * 0.7174
                    }

                    WeaponCatalog.m4a4 -> {
                        y + imgHeight * 0.5297741273100616
                    }

                    WeaponCatalog.p90 -> {
                        y + imgHeight * 0.3285420944558522
                    }

                    WeaponCatalog.negev -> {
                        y + imgHeight * 0.485770199654404
                    }

                    WeaponCatalog.m762 -> {
                        y + imgHeight * 0.519148936170213
                    }

                    WeaponCatalog.hk416 -> {
                        y + imgHeight * 0.477316976155086
                    }

                    WeaponCatalog.gatling -> {
                        y + imgHeight * 0.70894
                    }

                    WeaponCatalog.kar98k -> {
                        y + imgHeight * 0.592213
                    }

                    WeaponCatalog.m1014 -> {
                        y + imgHeight * 0.46804
                    }

                    WeaponCatalog.mp5 -> {
                        y + imgHeight * 0.494802
                    }

                    WeaponCatalog.scar20s -> {
                        y + imgHeight * 0.55714
                    }

                    else -> {
                        DisplayUtils.getScreenHeight() / 2
                    }
                }.toInt()
                val startX = start.toInt()
                // Random curve sizes in pixels. cYMax lies 300 to 500 below end, rightX lies 150
                // to 250 right of startX, and cY is halfway between end and cYMax. With startX
                // 756, end 400 and draws of 800 and 956, cY = 400 + 400 / 2 = 600.
                val cYMax = (end + 300..end + 500).random()
                val rightX = (startX + 150..startX + 250).random()
                val cY = end + (cYMax - end) / 2
                // First curve: from the ejection point out to the right and bending down, for
                // example from (756, 400) through the control point (956, 400) to (956, 600).
                val leftCPath = Path().apply {
                    moveTo(startX.toFloat(), end.toFloat())
                    quadTo(
                        rightX.toFloat(),
                        end.toFloat(),
                        rightX.toFloat(),
                        cY.toFloat()
                    )
                }
                // Second curve: from the end of the first down and across to x = 0, for example
                // from (956, 600) through the control point (956, 800) to (0, 800).
                val rightCPath = Path().apply {
                    moveTo(rightX.toFloat(), cY.toFloat())
                    quadTo(rightX.toFloat(), cYMax.toFloat(), 0f, cYMax.toFloat())
                }

                // 200 ms with deceleration, then a 400 ms leg with acceleration. Played in
                // sequence they take 600 ms, the same length as the rotation, so the spin and the
                // flight end together.
                val fallAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 200
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        BulletPathUpdater(
                            bullet,
                            0,
                            leftCPath
                        )
                    )
                }

                val flyAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 400

                    interpolator = AccelerateInterpolator()
                    addUpdateListener(
                        PathFollowListener(
                            rightCPath,
                            bullet
                        )
                    )
                }
                val pathAnim = AnimatorSet().apply {
                    playSequentially(fallAnimator, flyAnimator)
                }

                // The spin starts at an angle from -90 to 0 and ends at one from 180 to 360, so
                // each bullet turns between 180 and 450 degrees.
                val fallLeftValue = (-90..0).random(Random(System.currentTimeMillis()))

                val fallRightValue = (180..360).random(Random(System.currentTimeMillis()))

                val rotationAnim =
                    ObjectAnimator.ofFloat(bullet, "rotation", fallLeftValue.toFloat(), fallRightValue.toFloat()).apply {
                        duration = 600
                    }

                // Runs the path and the spin together; the end listener fires once both have
                // finished.
                val allAnim = AnimatorSet().apply {
                    playTogether(pathAnim, rotationAnim)
                    addListener(EndActionListener(ClearGunViewAction(bullet, this@GunDetailActivity)))
                }
                allAnim.start()


                binding.aniShoot.playAnimation()
            } else {
                // Weapons that are not of the GUN type show the blast frames, restarted from frame
                // 0 on each shot.
                binding.faivBoom.apply {
                    isPlaying = true
                    frameIndex = 0
                    playFrames()
                }
            }
            // GUN types play the weapon's shot sound; every other type plays the bomb blast.
            if (binding.btnGunOperationSound.isSelected) {
                gunSoundRef.playSound(if (WEAPON.type == GunItem.GunType.GUN) gunSoundRef.shootSound else SoundEffect.BombBlast)
            }
            // Maps each weapon to its analytics label; weapons not listed log nothing, but hasShot
            // is still set.
            if (!hasShot) {
                when (WEAPON) {
                    WeaponCatalog.ak47 -> {
                        Analytics.logEvent("gun_click","ak47")
                    }

                    WeaponCatalog.ump45 -> {
                        Analytics.logEvent("gun_click","ump45")
                    }

                    WeaponCatalog.awp -> {
                        Analytics.logEvent("gun_click","awp")
                    }

                    WeaponCatalog.desertEagle -> {
                        Analytics.logEvent("gun_click","desert_eagle")
                    }

                    WeaponCatalog.heGrenade -> {
                        Analytics.logEvent("gun_click","he_grenada")
                    }

                    WeaponCatalog.negev -> {
                        Analytics.logEvent("gun_click","Negev")
                    }
                    WeaponCatalog.p90 -> {
                        Analytics.logEvent("gun_click","p90")
                    }
                    WeaponCatalog.usp -> {
                        Analytics.logEvent("gun_click","usp")
                    }

                    WeaponCatalog.f1Grenade -> {
                        Analytics.logEvent("gun_click","F1_Grenade")
                    }

                    WeaponCatalog.m4a4 -> {
                        Analytics.logEvent("gun_click","m4a4")
                    }

                    WeaponCatalog.m762 -> {
                        Analytics.logEvent("gun_click","M762")
                    }

                    WeaponCatalog.hk416 -> {
                        Analytics.logEvent("gun_click","HK416")
                    }

                    WeaponCatalog.mp5 -> {
                        Analytics.logEvent("gun_click","MP5")
                    }

                    WeaponCatalog.m1014 -> {
                        Analytics.logEvent("gun_click","M1014")
                    }

                    WeaponCatalog.kar98k -> {
                        Analytics.logEvent("gun_click","Kar98k")
                    }

                    WeaponCatalog.scar20s -> {
                        Analytics.logEvent("gun_click","SCAR_20S")
                    }
                    WeaponCatalog.gatling -> {
                        Analytics.logEvent("gun_click","Gatling")
                    }

                    WeaponCatalog.deGold -> {
                        Analytics.logEvent("gun_click","DE-GOLD")
                    }

                    else -> {
                    }
                }
                hasShot = true
            }
        } else {
            if (binding.btnGunOperationSound.isSelected) {
                gunSoundRef.playSound(SoundEffect.EmptyMagazine)
            }
        }
    }

    /**
     * Does nothing unless the vibrate button is selected or no vibrator was found. On API 26 and
     * later it plays the configured one-shot effect, and below that it buzzes for 40 ms.
     * runCatching swallows any exception the call throws.
     */
    fun vibrate() {
        if (binding.btnGunOperationVibrate.isSelected) {
            vibrator?.run {
                kotlin.runCatching {
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrate(vibrationSettings.oneShotEffect)
                    } else {
                        vibrate(40L)
                    }
                }
            }
        }
    }

    /**
     * Every toggle flips its button's selected state and writes the new value to its preference,
     * so the choice carries over to the next launch.
     */
    override fun onClickView(view: View) {
        super.onClickView(view)
        when (view) {
            binding.btnBack -> {
                finish()
            }

            // Selected means the control group is shown and the gun is at normal size; deselected
            // hides the group and enlarges the gun. INVISIBLE rather than GONE keeps the group's
            // space in the layout.
            binding.btnGoneOperation -> {
                binding.btnGoneOperation.apply {
                    isSelected = !isSelected
                    gunSimulatorIsGoneOperation.value = isSelected
                    if (isSelected) {
                        binding.groupNeedGone.visibility = View.VISIBLE
                    } else {
                        binding.groupNeedGone.visibility = View.INVISIBLE
                    }
                    if (!isSelected) {
                        Analytics.logEvent("gun_click","view_off")
                        if (WEAPON.type == GunItem.GunType.GUN) {
                            pivotStartAnim.start()
                        } else {
                            scaleUpAnim.start()
                        }
                    } else {
                        Analytics.logEvent("gun_click","view_on")
                        if (WEAPON.type == GunItem.GunType.GUN) {
                            pivotRestartAnim.start()
                        } else {
                            scaleDownAnim.start()
                        }
                    }
                }
            }

            binding.btnGunOperationShake -> {
                binding.btnGunOperationShake.apply {
                    isSelected = !isSelected
                    gunOperationIsOpenShake.value = isSelected
                    if (isSelected) {
                        Analytics.logEvent("gun_click","shake_on")
                        accelerometer?.run {
                            // The rate 3 is SensorManager.SENSOR_DELAY_NORMAL. If no sensor is
                            // found nothing is registered, but the button still stays selected.
                            sensorManager?.registerListener(this@GunDetailActivity, this, 3)
                        }
                    } else {
                        Analytics.logEvent("gun_click","shake_off")
                        sensorManager?.unregisterListener(this@GunDetailActivity)
                    }
                }
            }

            binding.btnGunOperationSound -> {
                binding.btnGunOperationSound.apply {
                    isSelected = !isSelected
                    gunOperationIsOpenSound.value = isSelected
                    if (isSelected) {
                        Analytics.logEvent("gun_click","sound_on")
                    } else {
                        Analytics.logEvent("gun_click","sound_off")
                    }
                }
            }

            // With a flash helper in place the button toggles at once. Without one it asks for
            // CAMERA and toggles only if the callback receives true; the helper itself is created
            // in the next onResume.
            binding.btnGunOperationFlash -> {
                if (flashLamp != null) {
                    binding.btnGunOperationFlash.apply {
                        isSelected = !isSelected
                        gunOperationIsOpenFlash.value = isSelected
                        if (isSelected) {
                            Analytics.logEvent("gun_click","flash_on")
                        } else {
                            Analytics.logEvent("gun_click","flash_off")
                        }
                    }
                } else {
                    val callBack: (Boolean?) -> Unit = { pass ->
                        if (pass == true) {
                            binding.btnGunOperationFlash.apply {
                                isSelected = !isSelected
                                gunOperationIsOpenFlash.value = isSelected
                                if (isSelected) {
                                    Analytics.logEvent("gun_click","flash_on")
                                } else {
                                    Analytics.logEvent("gun_click","flash_off")
                                }
                            }
                        }
                    }
                    val permissionHelper = CameraPermissionRequest(this)
                    permissionHelper.addPermission(Manifest.permission.CAMERA)
                    permissionHelper.request(
                        PermissionResultCallback(
                            2,
                            this,
                            callBack,
                            true
                        )
                    )
                }
            }

            binding.btnGunOperationScreenFlash -> {
                binding.btnGunOperationScreenFlash.apply {
                    isSelected = !isSelected
                    gunOperationIsOpenScreenFlash.value = isSelected
                }
            }

            binding.btnGunOperationVibrate -> {
                binding.btnGunOperationVibrate.apply {
                    isSelected = !isSelected
                    gunOperationIsOpenVibrate.value = isSelected
                    if (isSelected) {
                        Analytics.logEvent("gun_click","vibration_on")
                    } else {
                        Analytics.logEvent("gun_click","vibration_off")
                    }
                }
            }
        }
    }

    /**
     * ivGunImage is registered here too, but onClickView has no branch for it, so its clicks reach
     * only the base class.
     */
    override fun getClickViews(): Array<View> {
        return arrayOf(
            binding.btnBack,
            binding.btnGoneOperation,
            binding.btnGunOperationShake,
            binding.btnGunOperationSound,
            binding.btnGunOperationFlash,
            binding.btnGunOperationScreenFlash,
            binding.btnGunOperationVibrate,
            binding.ivGunImage,
        )
    }

    /**
     * Cancels every animation and sound, and removes all pending messages, including a
     * screen-flash hide that has not yet run. Calling cancel on a lazy animator that was never
     * used builds it first.
     */
    override fun onDestroy() {
        scaleDownAnim.cancel()
        scaleUpAnim.cancel()
        pivotRestartAnim.cancel()
        pivotStartAnim.cancel()
        recoilAnimator.cancel()
        gunSoundRef.stop()
        vibrator?.cancel()
        bannerAdHelper.destroy()
        safeHandler.value.removeCallbacksAndMessages(null)
        binding.ivGunImage.clearAnimation()
        binding.aniReloadBullets.clearAnimation()
        if (WEAPON.type == GunItem.GunType.GUN) {
            binding.aniShoot.cancelAnimation()
        }
        gunViewPool.pool.clear()
        super.onDestroy()
    }

    /**
     * Sets the per-weapon timing, the control group's visibility, the touch listener, sound
     * loading, the ad, the flash permission and the shake button.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // Milliseconds per shot. For example, a gatling at 65 ms makes the recoil legs 32 ms each
        // and the screen flash delay 21 ms.
        pivotDuration = when (WEAPON) {
            //连发速度::单位时间
            WeaponCatalog.ak47 -> 110L
            WeaponCatalog.ump45 -> 98L
            WeaponCatalog.awp -> 100L
            WeaponCatalog.desertEagle -> 350L
            WeaponCatalog.heGrenade -> 150L
            WeaponCatalog.negev -> 80L
            WeaponCatalog.p90 -> 85L
            WeaponCatalog.mp5 -> 90L
            WeaponCatalog.usp -> 280L
            WeaponCatalog.f1Grenade -> 150L
            WeaponCatalog.gatling -> 65L
            WeaponCatalog.deGold -> 350L
            WeaponCatalog.m4a4, WeaponCatalog.m762 -> 95L
            WeaponCatalog.kar98k -> 110L
            WeaponCatalog.scar20s -> 105L
            WeaponCatalog.hk416 -> 95L
            WeaponCatalog.m1014 -> 300L
            else -> 120L
        }

        // Restores the visibility that onClickView would have set for the button's current state.
        if (binding.btnGoneOperation.isSelected) {
            binding.groupNeedGone.visibility = View.VISIBLE
        } else {
            binding.groupNeedGone.visibility = View.INVISIBLE
        }

        binding.ivGunImage.setOnTouchListener(GunTouchListener(this))
        // Loads the weapon's sounds on a background thread (GunDetailEffectCoroutine).
        lifecycleScope.launch {
            // The coroutine is launched in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            withContext(Dispatchers.Default, GunDetailEffectCoroutine(this@GunDetailActivity))
        }

        bannerAdHelper.load()

        // When the flash helper exists, the button takes the saved preference; initView has
        // already set the same value for devices with a flash.
        if (flashLamp != null) {
            binding.btnGunOperationFlash.isSelected = gunOperationIsOpenFlash.value
        } else {
            //请求闪光灯权限
            val hadFullRequest = intent.getBooleanExtra(HAD_REQUEST_FLASH_PERMISSION, true)
            if (!hadFullRequest &&//没有请求过权限
                packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            ) {
                // Asks only if the device reports a flash and CAMERA is not yet granted; the
                // result goes to GunFlashListener.
                if (!CameraPermissionRequest.isGranted(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    val flashListener = GunFlashListener(this)
                    val permissionHelper = CameraPermissionRequest(this)
                    permissionHelper.addPermission(Manifest.permission.CAMERA)
                    permissionHelper.request(
                        PermissionResultCallback(
                            2,
                            this,
                            flashListener,
                            false
                        )
                    )
                }
            }
        }

        binding.btnGunOperationScreenFlash.isSelected = gunOperationIsOpenScreenFlash.value

        // With no linear-acceleration sensor, the shake button is hidden and both its state and
        // its preference are forced off, so onResume never registers.
        accelerometer?.run {
            binding.btnGunOperationShake.visibility = View.VISIBLE
        } ?: run {
            binding.btnGunOperationShake.visibility = View.GONE
            binding.btnGunOperationShake.isSelected = false
            gunOperationIsOpenShake.value = false
        }
    }

    /**
     * Applies the saved toggle states, the counters and the per-weapon layout of the gun image.
     */
    override fun initView() {
        binding.btnGoneOperation.apply {
            isSelected = gunSimulatorIsGoneOperation.value
        }

        // The gun container's setup is posted so that it runs after clGun has been laid out: with
        // the controls hidden the gun starts enlarged, as the hide toggle leaves it.
        binding.clGun.post {
            if (!binding.btnGoneOperation.isSelected) {
                if (WEAPON.type == GunItem.GunType.GUN) pivotStartAnim.start() else scaleUpAnim.start()
            }
        }
        Glide.with(this).load(R.drawable.bg_activity_gun_detail).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .dontAnimate().into(binding.ivBg)

        binding.btnGunOperationShake.apply {
            isSelected = gunOperationIsOpenShake.value
        }

        binding.btnGunOperationSound.apply {
            isSelected = gunOperationIsOpenSound.value
        }

        // The flash button appears only on devices that report a camera flash.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            binding.btnGunOperationFlash.visibility = View.VISIBLE
            binding.btnGunOperationFlash.apply {
                isSelected = gunOperationIsOpenFlash.value
            }
        } else {
            binding.btnGunOperationFlash.visibility = View.GONE

        }

        binding.btnGunOperationVibrate.apply {
            isSelected = gunOperationIsOpenVibrate.value
        }


        // GUN types and heGrenade get their own counter icons; any other weapon keeps the icon
        // from the layout.
        if (WEAPON.type == GunItem.GunType.GUN) {
            binding.ivBulletCount.setImageResource(R.drawable.icon_bullet_count)
        } else if (WEAPON == WeaponCatalog.heGrenade) {//手雷
            binding.ivBulletCount.setImageResource(R.drawable.icon_he_grenade_count)
        }
        binding.tvTotalBulletCount.setText(WEAPON.count.toString())
        binding.tvSurplusBulletCount.setText(WEAPON.count.toString())
        // Starts each visit with a full load; at count 0 this also shows the reload hint.
        setBulletCount(WEAPON.count)
        Glide.with(this).load(WEAPON.imageRes).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .dontAnimate().into(binding.ivGunImage)
        // Per-weapon fine-tuning of the gun image's horizontal position and its share of the
        // width, and of the reload animation's position. Weapons not listed keep a bias of 0.4 for
        // the image and 0.5 for the reload animation.
        if (WEAPON.type == GunItem.GunType.GUN) {
            //如果是枪的大小适配
            (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0.4F
            if (WEAPON == WeaponCatalog.ak47) {
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).horizontalBias =
                    1f
            } else if (WEAPON == WeaponCatalog.ump45) {

                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).horizontalBias =
                    0.9f
            } else if (WEAPON == WeaponCatalog.awp) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).horizontalBias =
                    0.5f
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).horizontalBias =
                    0.6f
            } else if (WEAPON == WeaponCatalog.deGold || WEAPON == WeaponCatalog.desertEagle) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
                    0.65F

                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).horizontalBias =
                    1f
            } else if (WEAPON == WeaponCatalog.usp) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
                    0.7F
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).horizontalBias =
                    1f
            } else if (WEAPON == WeaponCatalog.m4a4) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.5833333F
                    horizontalBias = 0.5f
                }
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.8f
                }
            } else if (WEAPON == WeaponCatalog.p90) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.647222F
                    horizontalBias = 0.5f
                }

                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.6f
                }
            } else if (WEAPON == WeaponCatalog.negev) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.6611111F
                    horizontalBias = 0.4f
                }
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.5f
                }
            } else if (WEAPON == WeaponCatalog.m762) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.48333332F
                    horizontalBias = 0.5f
                }
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.5f
                }
            } else if (WEAPON == WeaponCatalog.hk416) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.4648148F
                    horizontalBias = 0.5f
                }
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.5f
                }
            } else if (WEAPON == WeaponCatalog.gatling) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.4195F
                    horizontalBias = 0.5f
                }
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.727f
                }
            } else if (WEAPON == WeaponCatalog.kar98k) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.27778F
                    horizontalBias = 0.4723f
                }
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.75f
                }
            } else if (WEAPON == WeaponCatalog.m1014) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.32222F
                    horizontalBias = 0.4861111F
                }
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.482639f
                }
            } else if (WEAPON == WeaponCatalog.mp5) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.55F
                    horizontalBias = 0.417F
                }
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.85f
                }
            } else if (WEAPON == WeaponCatalog.scar20s) {
                (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = 0.45F
                    horizontalBias = 0.495F
                }
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.65f
                }
            } else {
                (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = 0.5f
                }
            }

        } else if (WEAPON == WeaponCatalog.f1Grenade) {
            (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintPercentWidth = 0.41296297F
                horizontalBias = 0.5f
            }

            (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = 0.5f
            }
        } else {
            (binding.ivGunImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = 0.5f
                matchConstraintPercentWidth = 0.7F
            }

            (binding.aniReloadBullets.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = 0.5f
            }
        }
    }

    /**
     * Every message from the base class's handler is forwarded to GunDetailMessageHandler.
     */
    override fun handleMessage(msg: Message) {
        messageHandler.handleMessage(msg)
    }

    override fun createViewBinding(): ActivityGunDetailBinding {
        return ActivityGunDetailBinding.inflate(layoutInflater)
    }


    /**
     * The sensor is unregistered on every pause and registered again in onResume, so shake-to-fire
     * runs only while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        bannerAdHelper.pause()
        sensorManager?.unregisterListener(this)

    }

    override fun onResume() {
        super.onResume()
        // Covers a CAMERA permission granted while the screen was away, for example after the
        // request made in initData or by the flash button.
        if (flashLamp == null) {
            if (CameraPermissionRequest.isGranted(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                flashLamp = try {
                    FlashLamp.FlashLampM(this)
                } catch (e: Exception) {
                    null
                }
            }
        }
        bannerAdHelper.resume()
        if (binding.btnGunOperationShake.isSelected) {
            accelerometer?.run {
                sensorManager?.registerListener(this@GunDetailActivity, this, 3)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Fires a shot on a sideways swing. A reading counts when its x-y magnitude is over 4 and |x|
     * > |y|. The angle is 90 minus atan2(-y, x) in degrees, wrapped into 0 to 359. For x = -6 and
     * y = -3: atan2(3, -6) rounds to 153, 90 - 153 = -63, which wraps to 297, so this is a right
     * swing. For x = 6 and y = -3 the angle is 90 - 27 = 63, a left swing. runCatching also
     * swallows anything shoot() throws.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        kotlin.runCatching {
            event?.run {
                val x = values[0]
                val y = values[1]
                val z = values[2]
                val magnitude =
                    sqrt((x * x + y * y).toDouble()).toFloat()//计算震动的平面幅度，不大于4就是是静止状态
                if (magnitude > 4.0 && abs(x) > abs(y)) {//如果平面幅度大于4且绝对X大于绝对Y视为横着晃动
                    var degree =
                        (atan2(-y, x) * 180 / PI.toFloat()).roundToInt()  //计算当前倾斜角度
                    degree = 90 - degree
                    while (degree >= 360) {
                        degree -= 360
                    }
                    while (degree < 0) {
                        degree += 360
                    }
                    //像乒乓球一样左右拍击
                    if (x < 0 && y < 0 && degree in 250..360 &&
                        (!shakeActive || lastDirection != 2)
                    ) {//往右侧晃动
                        lastDirection = 1
                        shakeActive = true
                        shoot()
                    } else if (x > 0 && y < 0 && degree in 0..90 &&
                        (!shakeActive || lastDirection != 1)
                    ) {//往左侧晃动
                        lastDirection = 2
                        shakeActive = true
                        shoot()
                    } else {
                        lastDirection = 0
                        shakeActive = false
                    }
                } else {
                    lastDirection = 0
                    shakeActive = false
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The muzzle flash gets its animation once the screen is shown.
            binding.aniShoot.post { binding.aniShoot.setAnimation(MUZZLE_ANIMATION) }
        }
    }
}
