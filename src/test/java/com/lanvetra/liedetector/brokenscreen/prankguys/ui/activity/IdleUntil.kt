/*
 * Gives the screen tests one polling wait: drain the main looper, check the condition, and fail
 * once ten seconds of real time have passed.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds: the screens hop to Dispatchers.IO for preferences and
 * sound loading, and their results come back to the main looper from those threads.
 */
fun idleUntil(what: String = "the screen's work", done: () -> Boolean) {
    val deadline = System.nanoTime() + 10_000_000_000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out waiting for $what", System.nanoTime() < deadline)
        // Lets the IO threads post their results before the next drain.
        Thread.yield()
    }
}
