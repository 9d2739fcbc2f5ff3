/*
 * Preloads three sounds for the gun detail screen. For types other than GUN, BombBlast replaces
 * the primary effect. EmptyMagazine and the secondary effect are always loaded after it.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import model.GunItem
import kotlinx.coroutines.CoroutineScope
import app.media.GunSoundRef
import app.media.SoundEffect

internal class GunDetailEffectCoroutine(private val activity: GunDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val soundRef = activity.gunSoundRef
        GunSoundRef.loadSound(if (soundRef.gunDetail.type != GunItem.GunType.GUN) SoundEffect.BombBlast else soundRef.primaryEffect())
        GunSoundRef.loadSound(SoundEffect.EmptyMagazine)
        GunSoundRef.loadSound(soundRef.secondaryEffect())
    }
}
