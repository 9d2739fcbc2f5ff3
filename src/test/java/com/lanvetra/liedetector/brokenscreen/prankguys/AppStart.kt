/*
 * Walks the launch sequence screen by screen. Each intent is turned into an activity with
 * Robolectric and the looper is advanced. The next intent comes either from the activity the
 * screen started or from tapping a visible Start control. The helpers views, buttons, name and
 * label read the shown view tree, so show can print texts, clickable views and progress bars. The
 * loop ends at MainActivity or when a screen neither starts anything nor offers Start.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSeekBar
import android.widget.ProgressBar
import android.widget.TextView
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.MainActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under Robolectric, its host here (README: "Start"): the manifest's Application
 * is created, then the activity the manifest marks MAIN/LAUNCHER is started as the launcher would.
 * The walk follows each screen the app opens, taps the guide's Start when it waits for it, stops
 * on the main screen (opening its drawer once) and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun start() {
        println("Application: ${app.javaClass.name}")
        // Null when the manifest has no launcher activity, and then the loop never runs.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        println("Launcher activity (from the manifest): ${intent?.component?.className}")
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            idle(1)
            show(screen)
            if (screen is MainActivity) {
                screen.binding.ivDrawMenu.performClick()
                idle(1)
                show(screen, "drawer opened")
                return
            }
            // A screen either goes on by itself (the splash) or waits for its Start button (the guide).
            idle(7)
            // nextStartedActivity returns and removes the oldest started intent, so a screen that
            // opened something by itself wins over the Start button.
            intent = shadowOf(screen).nextStartedActivity ?: buttons(screen.window.decorView)
                .firstOrNull { label(it) == "Start" }
                ?.let { println("  > tap \"Start\""); it.performClick(); idle(1); shadowOf(screen).nextStartedActivity }
            if (intent != null) println("  > opens ${intent.component?.shortClassName}")
        }
    }

    private fun show(screen: Activity, note: String = "") {
        val root = screen.window.decorView
        println()
        println("== ${screen.javaClass.simpleName}${if (note.isEmpty()) "" else " ($note)"}")
        println("  texts:   ${views(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }}")
        println("  buttons: ${buttons(root).map { "${name(it)}${label(it)?.let { l -> " \"$l\"" } ?: ""}" }}")
        // AbsSeekBar extends ProgressBar, so seek bars are filtered out to print only progress
        // indicators.
        views(root).filterIsInstance<ProgressBar>().filter { it !is AbsSeekBar }.forEach { println("  progress ${name(it)}: ${it.progress}/${it.max}") }
    }

    /**
     * Depth-first, with each parent before its children. A view that is not shown is dropped with
     * its whole subtree; isShown is false for every descendant of a hidden view, so nothing
     * visible is lost.
     */
    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * A button is any shown view with a click listener, whatever its class.
     */
    private fun buttons(root: View) = views(root).filter { it.hasOnClickListeners() }

    private fun name(view: View): String =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /** A button's own text, else the text beside it (a tile's title, a drawer entry's label). */
    private fun label(view: View): String? = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        ?: (view.parent as? ViewGroup)?.let { parent ->
            (0 until parent.childCount).map { parent.getChildAt(it) }
                .filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.isNotBlank() }?.text?.toString()
        }
}
