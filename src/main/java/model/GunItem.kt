/*
 * A plain data record of one weapon. Equality covers all six values, and GunType tells guns from
 * bombs.
 */
package model

/**
 * A weapon of the gun simulator: image is its list thumbnail, imageRes its detail picture and
 * count its magazine size.
 */
data class GunItem(
    val name: String,
    val image: Int,
    val imageRes: Int,
    val count: Int,
    val isAuto: Boolean,
    val type: GunType
) {
    enum class GunType { GUN, BOMB }
}
