/*
 * Starts the ingredient animation on the hosting drink screen, but only while the ingredient list
 * is hidden. It reaches that screen through the water view's listener, casting twice.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.view.View
import com.applovin.impl.sdk.nativeAd.c_2
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivityDrinkBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.DrinkActivity

class DrinkIngredientCheck(val drinkActivityHolder: WaterSurfaceView) : Runnable {
    override fun run() {
        // the water listener carries the hosting DrinkActivity
        val activity = (drinkActivityHolder.mWaterListener as c_2).c as DrinkActivity
        // Only GONE passes, so a list that is INVISIBLE or VISIBLE blocks the start; either cast
        // throws ClassCastException if the listener or its host has another type.
        if ((activity.getBinding() as ActivityDrinkBinding).rvIngredientList.visibility == View.GONE) {
            (activity.getBinding() as ActivityDrinkBinding).lvIngredient.start()
        }
    }
}
