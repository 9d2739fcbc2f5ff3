package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.hardware.SensorEvent
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager

class LanveTraActivity {

  suspend fun sensorChange(event: SensorEvent, context: LanveTraActivity) {
      val proximity = event.values[0]
      val sensor: Float? = context.proximitySensor.value?.maximumRange
      when {
        sensor == null -> false
        // A reading below maximumRange counts as an object near the sensor.
        proximity < sensor -> {
          // A stored stream id above zero is resumed, so the sound does not start a second stream.
          if (context.clickTipIndexB > 0) {
            SoundManager.getSoundPool().resume(context.clickTipIndexB)
          } else {
            context.clickTipIndexB =
                SoundManager.Sound.Shaving.play(
                    -1
                )
          }
        }

        else -> SoundManager.Sound.ClickTip.pause2(
            context.clickTipIndexB)
      }
  }

  /**
   * Each call returns a new PatternVibration. INSTANCE is the only instance, because the
   * constructor is private.
   */
  class LanveTraToolFactory private constructor() : () -> AppPreferences.VibrationSettings.PatternVibration {
    override fun invoke(): AppPreferences.VibrationSettings.PatternVibration {
      return AppPreferences.VibrationSettings.PatternVibration()
    }
    companion object {
      val INSTANCE = LanveTraToolFactory()
    }
  }
}
