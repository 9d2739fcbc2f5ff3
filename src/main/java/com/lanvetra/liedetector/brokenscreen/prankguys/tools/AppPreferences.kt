/*
 * Groups the app's persisted settings as PrefValue entries, each keyed by a string and nested in
 * an object per feature, and also holds a few fixed vibration effects. Each PrefValue reads its
 * key through SharedPrefsUtils the first time its value is read. Later reads come from an
 * in-memory copy. An assignment writes through to storage only when the value changed or has not
 * been loaded yet. Most entries are built lazily when their property is first touched, so nothing
 * is created for features never opened. Changing a key string makes the entry read a different
 * stored slot.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi
import app.ui.SharedPrefsUtils

object AppPreferences {
    /**
     * These entries use LazyThreadSafetyMode.NONE, so first access must come from one thread; two
     * threads racing on first access could each build a PrefValue with its own cache.
     */
    val lastTimeBrokenScreenHowToPlay by lazy(LazyThreadSafetyMode.NONE) { PrefValue("LAST_TIME_BROKEN_SCREEN_HOW_TO_PLAY", 0L) }
    val neverShowBrokenScreenImportantTips by lazy(LazyThreadSafetyMode.NONE) { PrefValue("IS_NEVER_SHOW_BROKEN_SCREEN_IMPORTANT_TIPS", false) }

    object HairSettings {
        /**
         * PUBLICATION lets racing first accesses each run the initializer, but every caller then
         * receives the first PrefValue stored.
         */
        val isShowYellowHair by lazy(LazyThreadSafetyMode.PUBLICATION) { PrefValue("is_show_yellow_hair", false) }
    }

    object LightSaberSettings {
        val lightSaberIsGoneOperation by lazy(LazyThreadSafetyMode.NONE) { PrefValue("LIGHT_SABER_IS_GONE_OPERATION", true) }
        val lightSaberOperationIsOpenSound by lazy(LazyThreadSafetyMode.NONE) { PrefValue("LIGHT_SABER_OPERATION_IS_OPEN_SOUND", true) }
        val lightSaberOperationIsOpenFlash by lazy(LazyThreadSafetyMode.NONE) { PrefValue("LIGHT_SABER_OPERATION_IS_OPEN_FLASH", true) }
        val lightSaberOperationIsOpenVibrate by lazy(LazyThreadSafetyMode.NONE) { PrefValue("LIGHT_SABER_OPERATION_IS_OPEN_VIBRATE", true) }
    }

    object GunSettings {
        val gunSimulatorIsGoneOperation by lazy(LazyThreadSafetyMode.NONE) { PrefValue("GUN_SIMULATOR_IS_GONE_OPERATION", true) }
        val gunOperationIsOpenShake by lazy(LazyThreadSafetyMode.NONE) { PrefValue("GUN_OPERATION_IS_OPEN_SHAKE", true) }
        val gunOperationIsOpenSound by lazy(LazyThreadSafetyMode.NONE) { PrefValue("GUN_OPERATION_IS_OPEN_SOUND", true) }
        val gunOperationIsOpenFlash by lazy(LazyThreadSafetyMode.NONE) { PrefValue("GUN_OPERATION_IS_OPEN_FLASH", true) }
        val gunOperationIsOpenScreenFlash by lazy(LazyThreadSafetyMode.NONE) { PrefValue("GUN_OPERATION_IS_OPEN_SCREEN_FLASH", true) }
        val gunOperationIsOpenVibrate by lazy(LazyThreadSafetyMode.NONE) { PrefValue("GUN_OPERATION_IS_OPEN_VIBRATE", true) }
    }

    object TaserSettings {
        val shockTaserIsGoneOperation by lazy(LazyThreadSafetyMode.NONE) { PrefValue("SHOCK_TASER_IS_GONE_OPERATION", true) }
        val shockTaserOperationIsOpenSound by lazy(LazyThreadSafetyMode.NONE) { PrefValue("SHOCK_TASER_OPERATION_IS_OPEN_SOUND", true) }
        val shockTaserOperationIsOpenFlash by lazy(LazyThreadSafetyMode.NONE) { PrefValue("SHOCK_TASER_OPERATION_IS_OPEN_FLASH", true) }
        val shockTaserOperationIsOpenVibrate by lazy(LazyThreadSafetyMode.NONE) { PrefValue("SHOCK_TASER_OPERATION_IS_OPEN_VIBRATE", true) }
    }

    object WhipSettings {
        val whipOperationIsGone by lazy(LazyThreadSafetyMode.NONE) { PrefValue("WHIP_IS_GONE_OPERATION", true) }
        val whipOperationIsOpenShake by lazy(LazyThreadSafetyMode.NONE) { PrefValue("WHIP_OPERATION_IS_OPEN_SHAKE", true) }
        /**
         * Unlike the other whip switches, the cry sound defaults to false.
         */
        val whipOperationIsOpenCrySound by lazy(LazyThreadSafetyMode.NONE) { PrefValue("WHIP_OPERATION_IS_OPEN_CRY_SOUND",false ) }
        val whipOperationIsOpenFlash by lazy(LazyThreadSafetyMode.NONE) { PrefValue("WHIP_OPERATION_IS_OPEN_FLASH", true) }
        val whipOperationIsOpenSound by lazy(LazyThreadSafetyMode.NONE) { PrefValue("WHIP_OPERATION_IS_OPEN_SOUND", true) }

        /**
         * The default path equals the path of SoundManager.SoundEffect.Whip01.
         */
        val whipCurrentWhipSound by lazy(LazyThreadSafetyMode.NONE) { PrefValue("WHIP_CURRENT_WHIP_SOUND", "whip/sound/whip/whip_01.mp3") }

        /**
         * The default path equals the path of SoundManager.SoundEffect.WhipCryWoman.
         */
        val whipCurrentCrySound by lazy(LazyThreadSafetyMode.NONE) { PrefValue("WHIP_CURRENT_Cry_SOUND", "whip/sound/cry/cry_woman.mp3") }
    }

    object HaircutTutorialSettings {
        val neverShowTutorialPopDialog by lazy(LazyThreadSafetyMode.NONE) { PrefValue("NEVER_SHOW_HAIRCUT_TUTORIAL_POP_DIALOG", false) }
        /**
         * This is a plain field, not a PrefValue, so it lives only in memory and starts false
         * again in each new process.
         */
        var isTutorialPopDialogSkipped = false
    }

    object VibrationSettings {
        /**
         * Created eagerly when VibrationSettings is first initialized, unlike the lazy entries
         * around it.
         */
        val vibrate = PrefValue("CONFIG_NAME_Vibrate", true)

        class PatternVibration {
            // Timings and amplitudes pair by index: 10 ms at amplitude 0, then 2000 ms at 35, then
            // the same again. Repeat index 0 loops the whole pattern until cancelled. The
            // initializer runs on construction, so the class may only be constructed on API 26 or
            // above.
            @RequiresApi(Build.VERSION_CODES.O)
            val patternEffect =
                VibrationEffect.createWaveform(
                    longArrayOf(10, 2000,10, 2000),
                    intArrayOf(0, 35, 0, 35),
                    0
                )
        }

        class OneShotVibration {
            /**
             * A single 30 ms pulse at the device's default amplitude; the same API 26 construction
             * rule applies.
             */
            @RequiresApi(Build.VERSION_CODES.O)
            val oneShotEffect =
                VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE)
        }


        fun isVibrateEnabled(): Boolean {
            // Triggers the first stored read of vibrate if it has not happened yet.
            return vibrate.value
        }
    }

    object StartCounts {
        val appCoolStartCount by lazy(LazyThreadSafetyMode.NONE) { PrefValue("APP_COOL_START_COUNT", 0) }
        val mainStartCount by lazy(LazyThreadSafetyMode.NONE) { PrefValue("APP_MAIN_START_COUNT", 0) }
        val coolOrHotStartCount by lazy(LazyThreadSafetyMode.NONE) { PrefValue("APP_Cool_OR_Hot_START_COUNT", 0) }

        val uploadReferrerInfo by lazy(LazyThreadSafetyMode.NONE) { PrefValue("APP_UPLOAD_REFERRER_INFO", false) }



        /**
         * 评分弹窗展示过或主页启动次数大于 0 时返回 true
         */
        fun shouldShowScoreDialog(): Boolean {
            // This is checked first, so mainStartCount is not read from storage when the dialog
            // count is already above zero. With both counts at 0 the result is false.
            if (ScoreSettings.scoreDialogShowCount.value > 0) {
                return true
            }
            return mainStartCount.value > 0
        }
    }

    object ScoreSettings {
        val scoreDialogShowCount by lazy(LazyThreadSafetyMode.PUBLICATION) { PrefValue("score_dialog_show_count", 0) }
    }






    /**
     * The bound T : Any keeps defaultValue and value non-null.
     */
    class PrefValue<T : Any>(val key: String, val defaultValue: T) {
        /**
         * Stays true until storedValueLoader has run; the setter never clears it.
         */
        var pendingLoad: Boolean = true
        var cachedValue: T = defaultValue

        // Reads the stored value once; later reads use the cached value
        private val storedValueLoader: T by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // defaultValue is passed as the fallback for the read. Clearing pendingLoad inside the
            // initializer is what stops the getter from consulting the loader again.
            SharedPrefsUtils.get(SharedPrefsUtils.appContext, key, defaultValue)
                .also { pendingLoad = false }
        }

        var value: T
            get() {
                if (pendingLoad) {
                    // The lazy delegate reads storage only on its first evaluation. A value
                    // assigned before the first read is therefore picked up here from storage,
                    // because the setter has already written it.
                    cachedValue = storedValueLoader
                }

                return cachedValue
            }
            set(value) {
                // Comparing against the cache alone is not enough before a load, because the cache
                // then holds only defaultValue. Example: stored true, default false, no read yet;
                // assigning false matches the cache, but pendingLoad forces the write, so storage
                // becomes false. After a load, assigning the same value skips the write.
                if (cachedValue != value || pendingLoad) {
                    SharedPrefsUtils.put(SharedPrefsUtils.appContext, key, value)
                }

                cachedValue = value
            }
    }

    object LieSettings {
        val useLieQuestionCount by lazy(LazyThreadSafetyMode.NONE) { PrefValue("USE_LIE_QUESTION_COUNT", 0) }
        val isFirstUseLiePage by lazy(LazyThreadSafetyMode.NONE) { PrefValue("IS_FIRST_USE_LIE_PAGE", true) }
    }

    object WhipOperations {

        /**
         * Each invoke returns a new PrefValue, so every instance keeps its own cache even for the
         * same key.
         */
        object VibrateOperationFactory : () -> PrefValue<Boolean> {
            override fun invoke(): PrefValue<Boolean> {
                return PrefValue("WHIP_OPERATION_IS_OPEN_VIBRATE", true)
            }
        }

        object WhipSoundOperationFactory : () -> PrefValue<Boolean> {
            override fun invoke(): PrefValue<Boolean> {
                return PrefValue("WHIP_OPERATION_IS_OPEN_WHIP_SOUND", true)
            }
        }

        object WhipGoneOperationFactory : () -> PrefValue<Boolean> {
            override fun invoke(): PrefValue<Boolean> {
                // Uses the same key as WhipSettings.whipOperationIsGone, so both read and write
                // one stored entry while caching separately.
                return PrefValue("WHIP_IS_GONE_OPERATION", true)
            }
        }
    }
}
