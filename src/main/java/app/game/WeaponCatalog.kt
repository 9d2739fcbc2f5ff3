/*
 * Defines a fixed set of GunItem constants, one per weapon, each built from a display name, a
 * thumbnail drawable, an image drawable, an integer, a flag and a GunType, and exposes them
 * through one list. Callers either read the named fields directly or iterate all, and the order of
 * that list sets the order they see.
 */
package app.game

import model.GunItem
import model.GunItem.GunType
import com.lanvetra.liedetector.brokenscreen.prankguys.R

object WeaponCatalog {
    val ak47 = GunItem("AK-47", R.drawable.thumbnail_ak_47, R.drawable.image_ak_47, 30, true, GunType.GUN)
    val m1014 = GunItem("M1014", R.drawable.thumbnail_m1014, R.drawable.image_m1014, 7, true, GunType.GUN)
    val kar98k = GunItem("Kar98K", R.drawable.thumbnail_kar_98k, R.drawable.image_kar_98k, 1, false, GunType.GUN)
    val scar20s = GunItem("SCAR 20S", R.drawable.thumbnail_scar_20s, R.drawable.image_scar_20s, 20, true, GunType.GUN)
    val deGold = GunItem("D.E-GOLD", R.drawable.thumbnail_de_gold, R.drawable.image_de_gold, 7, false, GunType.GUN)
    val ump45 = GunItem("UMP-45", R.drawable.thumbnail_ump_45, R.drawable.image_ump_45, 25, true, GunType.GUN)
    val awp = GunItem("AWP", R.drawable.thumbnail_awp, R.drawable.image_awp, 1, false, GunType.GUN)
    val desertEagle = GunItem("Desert Eagle", R.drawable.thumbnail_desert_eagle, R.drawable.image_desert_eagle, 7, false, GunType.GUN)
    /**
     * HE Grenade and F-1 Grenade are the only entries typed BOMB; every other entry is GUN.
     */
    val heGrenade = GunItem("HE Grenade", R.drawable.thumbnail_he_grenade, R.drawable.image_he_grenade, 3, false, GunType.BOMB)
    val negev = GunItem("Negev", R.drawable.thumbnail_negev, R.drawable.image_negev, 150, true, GunType.GUN)
    val mp5 = GunItem("MP5", R.drawable.thumbnail_mp5, R.drawable.image_mp5, 30, true, GunType.GUN)
    val usp = GunItem("USP", R.drawable.thumbnail_usp, R.drawable.image_usp, 12, false, GunType.GUN)
    /**
     * Unlike the other entries, the thumbnail and image resource names differ here:
     * thumbnail_f_grenade against image_f1_grenade.
     */
    val f1Grenade = GunItem("F-1 Grenade", R.drawable.thumbnail_f_grenade, R.drawable.image_f1_grenade, 3, false, GunType.BOMB)
    val gatling = GunItem("Gatling", R.drawable.thumbnail_gatling, R.drawable.image_gatling, 500, true, GunType.GUN)
    val p90 = GunItem("P90", R.drawable.thumbnail_p90, R.drawable.image_p90, 50, true, GunType.GUN)
    val m4a4 = GunItem("M4A4", R.drawable.thumbnail_m4a4, R.drawable.image_m4a4, 30, true, GunType.GUN)
    val m762 = GunItem("M762", R.drawable.thumbnail_m762, R.drawable.image_m762, 30, true, GunType.GUN)
    val hk416 = GunItem("HK416", R.drawable.thumbnail_hk416, R.drawable.image_hk416, 30, true, GunType.GUN)

    /**
     * PUBLICATION lets racing threads each build the list, but all of them see the first one
     * stored.
     */
    val all: List<GunItem> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Holds all 18 constants exactly once, in an order different from declaration, starting
        // with ak47 and ending with m1014.
        arrayListOf(ak47, ump45, awp, desertEagle, heGrenade, negev, p90, mp5, usp, f1Grenade, gatling, deGold, m4a4, m762, kar98k, scar20s, hk416, m1014)
    }
}
