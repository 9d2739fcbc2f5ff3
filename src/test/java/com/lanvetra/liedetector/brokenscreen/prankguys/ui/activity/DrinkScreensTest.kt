/*
 * Exercises DrinkSelectActivity and DrinkActivity: picking juice passes start_from 2, tilting
 * pours the drink out, an ingredient enters the physics world and splashes, and an empty drink
 * offers a refill. frames calls the private drawWater on a bitmap canvas, so each frame runs on
 * the test thread, then idles the looper to run what the frames posted. openDrink creates the
 * surface by hand, and tearDown destroys the screen it made.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Vibrator
import android.view.View
import app.game.FruitPhysics
import app.game.SoundPlayer
import app.ui.SharedPrefsUtils
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.WaterSurfaceView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DrinkScreensTest {

    /**
     * Kept so tearDown can end the drink screen; null when a test opened none.
     */
    private var drink: ActivityController<DrinkActivity>? = null

    @Before
    fun setUp() {
        SharedPrefsUtils.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        drink?.pause()?.stop()?.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The drink screen with its surface up, as Android gives it once the screen shows. */
    private fun openDrink(startFrom: Int): DrinkActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrinkActivity::class.java).putExtra("start_from", startFrom)
        drink = Robolectric.buildActivity(DrinkActivity::class.java, intent).setup()
        val activity = drink!!.get()
        val water = activity.binding.waterSurfaceView
        // Called directly, since Robolectric creates no surface on its own.
        water.surfaceCreated(water.holder)
        return activity
    }

    /** One frame of the water, as its draw thread renders it on the surface's canvas. */
    private fun frames(water: WaterSurfaceView, count: Int) {
        // drawWater is private, so reflection opens it; the canvas has the view's size.
        val draw = WaterSurfaceView::class.java.getDeclaredMethod("drawWater", Canvas::class.java).apply { isAccessible = true }
        val canvas = Canvas(Bitmap.createBitmap(water.viewWidth, water.viewHeight, Bitmap.Config.ARGB_8888))
        repeat(count) { draw.invoke(water, canvas) }
        idle()
    }

    /**
     * Drink sounds go through SoundPlayer's own pool, checked here through its shadow.
     */
    private fun drinkPool() = shadowOf(SoundPlayer.Holder.instance.soundPool)

    @Test
    fun pickingJuiceOpensTheDrinkWithStartFrom2() {
        val select = Robolectric.buildActivity(DrinkSelectActivity::class.java).setup().get()
        select.binding.ivFruitJuice.performClick()
        idle()

        val next = shadowOf(select).nextStartedActivity
        assertEquals(DrinkActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("start_from", 0))
    }

    @Test
    fun tiltingThePhonePoursTheDrinkOut() {
        val water = openDrink(2).binding.waterSurfaceView
        frames(water, 40)
        val full = water.waterLevel
        assertTrue(full > 0f)

        water.orientationListener.onOrientationChanged(10)
        frames(water, 5)
        assertEquals(full, water.waterLevel)

        water.orientationListener.onOrientationChanged(80)
        frames(water, 5)
        assertTrue(water.waterLevel < full)
    }

    @Test
    fun anIngredientFallsIntoTheWorldAndSplashes() {
        val activity = openDrink(1)
        val water = activity.binding.waterSurfaceView
        frames(water, 40)
        val bodies = water.physics.world!!.bodyCount

        // Opening the ingredient list and picking its first item queues one ingredient for the
        // physics world.
        activity.binding.lvIngredient.performClick()
        assertEquals(View.VISIBLE, activity.binding.rvIngredientList.visibility)
        activity.binding.rvIngredientList.getChildAt(0).performClick()

        // The draw thread moves what was added into the physics world.
        water.onWindowFocusChanged(true)
        val deadline = System.currentTimeMillis() + 5000
        while (synchronized(WaterSurfaceView.LOCK) { water.ornamentQueue.isNotEmpty() } && System.currentTimeMillis() < deadline) Thread.yield()
        // Stopping under LOCK ensures no frame runs while the body count and fruit name are read.
        synchronized(WaterSurfaceView.LOCK) { water.stopDraw() }
        assertEquals(bodies + 1, water.physics.world!!.bodyCount)
        // The fruit's name without its last _ part is ingredient_0, from the first item picked.
        assertEquals("ingredient_0", FruitPhysics.fruits.single().name.substringBeforeLast('_'))

        // Played sounds are cleared so the splash must come from these 60 frames.
        drinkPool().clearPlayed()
        frames(water, 60)
        assertTrue(drinkPool().wasResourcePlayed(R.raw.put_in_water))
    }

    @Test
    fun anEmptyDrinkOffersRefillAndRefillFillsItAgain() {
        val activity = openDrink(3)
        val water = activity.binding.waterSurfaceView
        frames(water, 40)
        water.orientationListener.onOrientationChanged(150)
        frames(water, 200)
        assertEquals(View.VISIBLE, activity.binding.tvRefill.visibility)
        assertTrue(drinkPool().wasResourcePlayed(R.raw.drink_end))

        activity.binding.tvRefill.performClick()
        idle()

        assertEquals(View.GONE, activity.binding.tvRefill.visibility)
        assertTrue(water.animating)
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(60L, shadowOf(vibrator).milliseconds)
        water.orientationListener.onOrientationChanged(0)
        frames(water, 40)
        assertTrue(water.waterLevel > 0f)
    }
}
