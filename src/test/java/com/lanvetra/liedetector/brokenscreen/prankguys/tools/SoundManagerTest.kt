/*
 * Checks that every SoundManager.SoundEffect has its file in the assets, and that play passes its
 * loop value to the shared SoundPool.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools

import app.ui.SharedPrefsUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SoundManagerTest {

    @Test
    fun everySoundOpensFromAssetsAndPlaysThroughThePoolWithItsLoop() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        SharedPrefsUtils.appContext = app
        // openFd throws when a file is missing, so the first absent sound fails the test; each
        // descriptor is closed at once.
        SoundManager.SoundEffect.values().forEach { app.assets.openFd(it.path).close() }

        val stream = SoundManager.SoundEffect.ClickTip.play(-1)
        SoundManager.SoundEffect.pause(stream)

        // The shadow pool keeps every play; a pool id from a file descriptor is 0 under Robolectric.
        val played: List<ShadowSoundPool.Playback> = ReflectionHelpers.getField(shadowOf(SoundManager.soundPool), "playedSounds")
        // The last playback holds the loop value passed to play, here -1, which SoundPool takes as
        // repeat forever.
        assertEquals(-1, played.last().loop)
        assertEquals(1, stream)
    }
}
