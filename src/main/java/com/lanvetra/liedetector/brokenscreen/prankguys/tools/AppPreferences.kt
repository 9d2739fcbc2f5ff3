package com.lanvetra.liedetector.brokenscreen.prankguys.tools

/**
 * Each factory builds a fresh PrefValue holding a stored key and its default; all three whip
 * options default to true.
 */
object AppPreferences {

    object WhipOperations {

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
                return PrefValue("WHIP_IS_GONE_OPERATION", true)
            }
        }
    }

}
