package app.media

import app.game.WeaponCatalog
import app.ui.SharedPrefsUtils
import model.GunItem

/**
 * The sounds of one weapon (gunDetail): its shot (primary) and its reload (secondary). A sound
 * not loaded yet is loaded when it is first played.
 */
class GunSoundRef(val gunDetail: GunItem) {

    val shootSound: SoundEffect
        get() = primaryEffect()

    private var streamId = 0

    fun primaryEffect(): SoundEffect = when (gunDetail) {
        WeaponCatalog.ak47 -> SoundEffect.Ak47
        WeaponCatalog.ump45 -> SoundEffect.Ump45
        WeaponCatalog.awp -> SoundEffect.Awp
        WeaponCatalog.desertEagle -> SoundEffect.DesertEagle
        WeaponCatalog.negev -> SoundEffect.Negev
        WeaponCatalog.p90 -> SoundEffect.P90
        WeaponCatalog.mp5 -> SoundEffect.Mp5
        WeaponCatalog.usp -> SoundEffect.Usp
        WeaponCatalog.gatling -> SoundEffect.Gatling
        WeaponCatalog.deGold -> SoundEffect.DeGold
        WeaponCatalog.m4a4 -> SoundEffect.M4a4
        WeaponCatalog.m762 -> SoundEffect.M762
        WeaponCatalog.kar98k -> SoundEffect.Kar98k
        WeaponCatalog.scar20s -> SoundEffect.Scar20s
        WeaponCatalog.hk416 -> SoundEffect.Hk416
        WeaponCatalog.m1014 -> SoundEffect.M1014
        else -> SoundEffect.BombBlast
    }

    fun secondaryEffect(): SoundEffect = SoundEffect.Reload

    fun playSound(effect: SoundEffect) {
        loadSound(effect)
        streamId = GunSoundPool.soundPool.play(effect.soundId, 1f, 1f, 1, 0, 1f)
    }

    /**
     * Stops the last sound played.
     */
    fun stop() {
        GunSoundPool.soundPool.stop(streamId)
    }

    companion object {
        @JvmStatic
        fun loadSound(effect: SoundEffect) {
            synchronized(GunSoundPool.lock) {
                if (effect.soundId <= 0) {
                    effect.soundId = GunSoundPool.soundPool.load(SharedPrefsUtils.appContext, effect.res, 1)
                }
            }
        }
    }
}
