package model

/**
 * A page of the guide: its picture and text.
 */
data class GuideBean(@JvmField val image: Int, @JvmField val textRes: Int)
