package model

/**
 * A light saber: type is its number (0 to 3), image its list picture.
 */
data class LightSaberItem(val type: Int, val image: Int, val handleImageRes: Int, val isDouble: Boolean)
