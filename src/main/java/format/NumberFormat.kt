package format

import kotlin.math.roundToInt

/**
 * The value as a whole number for display, e.g. 129.6f gives "130" (SoundSeekBar's tip "130%").
 */
fun Float.keep(): String = roundToInt().toString()
