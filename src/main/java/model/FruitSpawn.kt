package model

/**
 * What the drink can hold: kind 1 an ingredient, 3 a straw; type picks which one, variant how
 * many looks it has and scale its size.
 */
data class FruitSpawn(val type: Int, val kind: Int, val variant: Int, val scale: Float)
