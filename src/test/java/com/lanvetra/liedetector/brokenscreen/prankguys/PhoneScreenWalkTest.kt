/*
 * Walks the app's screens by touch and gathers whatever does not fit or cannot be touched into
 * faults, which the single test asserts is empty. walk rebuilds a window through its state lambda
 * before every tap, so each control is tried from the same starting point. It then recurses into
 * whatever the tap brings up, down to three touches. check and tap both go through bringIntoView,
 * which drags the enclosing scroll containers, and touchPoint, which finds where a touch put down
 * actually lands on the view. Every event is dispatched at the window's root view, so the
 * platform's own hit-testing decides which view receives it.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The app on a phone of 360 by 740 dp, drawn with native graphics: from the launcher, every way in
 * is followed by touch for three touches (the guide's Start, then each control of the main screen,
 * then each control of what that opens). On every screen, pop-up and dialog reached, each control
 * and each text must have a size, lie on the screen (a list or scroll view is dragged to it first)
 * and, for a control, get a touch put down on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneScreenWalkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A linked set, so a fault reached along two paths is reported once, in the order it was first
     * found, and the test fails with all of them together.
     */
    private val faults = linkedSetOf<String>()

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Falls back to the class's simple name for a view without an id. The name is used both in
     * fault messages and to match controls between fresh copies of a window.
     */
    private fun name(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /**
     * Depth-first, with a parent before its children. A hidden or fully transparent view drops out
     * together with its whole subtree. Because the order is the same on every rebuild, walk can
     * address controls by index.
     */
    private fun shown(root: View): List<View> = if (!root.isShown || root.alpha == 0f) emptyList()
    else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /**
     * View has no getter for its touch listener, so this reads the private mListenerInfo by
     * reflection. It gives null when the view never had any listener info.
     */
    private fun touchListener(view: View): View.OnTouchListener? =
        View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(view)?.let { info ->
            info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(info) as View.OnTouchListener?
        }

    private fun controls(root: View) = shown(root).filter { it.hasOnClickListeners() || touchListener(it) != null }

    /**
     * Window coordinates: a 100 by 40 px view at (20, 300) gives Rect(20, 300, 120, 340).
     */
    private fun rect(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun send(root: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now and metaState is 0. Dispatching at the root lets
        // normal hit-testing pick the receiver.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Drags the scrolling views around [view] until it lies inside them. */
    private fun bringIntoView(view: View) {
        var parent = view.parent as? View
        while (parent != null) {
            // Only these four containers are dragged; any other parent that clips the view is left
            // as it is.
            if (parent is RecyclerView || parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView) {
                val box = rect(parent)
                // At most 60 drags, each a third of the container's size. For a box 600 px high
                // with the view below it, dy is -200: the finger goes down at the centre, moves up
                // in steps of 50 and lifts 200 px higher.
                repeat(60) {
                    val r = rect(view)
                    val dx = if (r.right > box.right) -box.width() / 3f else if (r.left < box.left) box.width() / 3f else 0f
                    val dy = if (r.bottom > box.bottom) -box.height() / 3f else if (r.top < box.top) box.height() / 3f else 0f
                    // Ends only this round, like continue, so once the view fits the remaining
                    // rounds just re-check its rect and send nothing.
                    if (dx == 0f && dy == 0f) return@repeat
                    send(view.rootView, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY())
                    for (step in 1..4) send(view.rootView, MotionEvent.ACTION_MOVE, box.exactCenterX() + dx * step / 4, box.exactCenterY() + dy * step / 4)
                    send(view.rootView, MotionEvent.ACTION_UP, box.exactCenterX() + dx, box.exactCenterY() + dy)
                }
            }
            // Inner scroll containers are dragged first, then each enclosing one in turn.
            parent = parent.parent as? View
        }
    }

    /** A point of [view] where a touch put down reaches the view itself, or null. */
    private fun touchPoint(view: View): Pair<Float, Float>? {
        val old = touchListener(view)
        var reached = false
        // Wraps the existing listener so the view behaves as before, and only records whether the
        // event got as far as this view.
        view.setOnTouchListener { v, e -> reached = true; old?.onTouch(v, e) ?: false }
        val r = rect(view)
        // The centre first, then points 15% in from each corner. For a 200 by 100 view at (0, 0)
        // these are (100, 50), (30, 15), (170, 85), (30, 85) and (170, 15).
        val point = listOf(0.5f to 0.5f, 0.15f to 0.15f, 0.85f to 0.85f, 0.15f to 0.85f, 0.85f to 0.15f)
            .map { (fx, fy) -> r.left + r.width() * fx to r.top + r.height() * fy }
            .firstOrNull { (x, y) ->
                send(view.rootView, MotionEvent.ACTION_DOWN, x, y)
                // CANCEL rather than UP, so probing never fires a click. reached is not reset
                // between points, but firstOrNull stops at the first point that sets it.
                send(view.rootView, MotionEvent.ACTION_CANCEL, x, y)
                reached
            }
        // Puts the previous listener back, including null, so the probe leaves nothing behind.
        view.setOnTouchListener(old)
        return point
    }

    private fun check(where: String, root: View, only: List<String>? = null) {
        // Every checked view must lie wholly inside the root window's rect.
        val screen = rect(root)
        for (view in shown(root).filter { only == null || name(it) in only }) {
            val control = view.hasOnClickListeners() || touchListener(view) != null
            // Views that are neither controls nor text with something in it (plain layouts,
            // images) are not checked.
            if (!control && (view as? TextView)?.text.isNullOrBlank()) continue
            bringIntoView(view)
            val what = "$where: ${name(view)}"
            // Size is checked first, then bounds, then reachability, so each view gets at most one
            // fault.
            if (view.width == 0 || view.height == 0) faults += "$what is 0 px"
            else if (!screen.contains(rect(view))) faults += "$what is off the screen at ${rect(view)}"
            // A control that holds others is a background: its own touches are the ones they leave.
            else if (control && controls(view).size == 1 && touchPoint(view) == null) faults += "$what is not reached by a touch"
        }
    }

    /** Taps [view] where a touch reaches it, as a finger would. */
    private fun tap(view: View) {
        // Zeroes the static field lastClickTime of app.media.ClickGuard before every tap.
        // Class.forName throws if that class is not on the test class path.
        Class.forName("app.media.ClickGuard").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        bringIntoView(view)
        // A view that no touch reaches is left untapped; check has already reported it.
        val (x, y) = touchPoint(view) ?: return
        send(view.rootView, MotionEvent.ACTION_DOWN, x, y)
        send(view.rootView, MotionEvent.ACTION_UP, x, y)
    }

    private fun open(intent: Intent): View {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The component must be explicit, because its class is loaded by name. setup runs the
        // activity through create, start, resume and visible before 1.5 s of looper time pass.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle(1500) }.findViewById<View>(android.R.id.content)!!
    }

    /**
     * Checks the window [state] builds (only the controls named in [only], when a tap changed the
     * window), then, below three touches, taps each of them on a fresh copy and walks what the tap
     * brings up: a screen, a pop-up, a dialog or a changed window.
     */
    private fun walk(where: String, touches: Int, only: List<String>? = null, state: () -> View) {
        // The controls of a window, narrowed to the names in only when a tap changed the window in
        // place.
        fun followed(root: View) = controls(root).filter { only == null || name(it) in only }
        // Rebuilds the state from scratch and taps the chosen control, so a deeper walk can
        // recreate the window a tap produced each time it needs a fresh copy.
        fun tapped(control: Int): View = state().also { tap(followed(it)[control]); idle(1500) }
        val root = state()
        check(where, root, only)
        // Windows three touches deep are only checked, not followed.
        if (touches == 3) return
        val all = followed(root)
        // Of a list's items only the first is followed: the others take the same way in.
        val follow = all.indices.filter { i -> list(all[i]).let { rv -> rv == null || all.take(i).none { list(it) === rv } } }
        for (i in follow) {
            // A fresh copy of the window for each control, so earlier taps do not pile up.
            val view = followed(state())[i]
            // Names of all controls in the window before the tap, compared afterwards to spot a
            // window that changed in place.
            val before = controls(view.rootView).map { name(it) }
            // Drains the queue of started activities, so the next read sees only what this tap
            // started.
            while (shadowOf(app).nextStartedActivity != null) Unit
            // The current pop-up and dialog are kept, so that a new one can be told apart by
            // identity.
            val popup = shadowOf(app).latestPopupWindow
            val dialog = ShadowDialog.getLatestDialog()
            tap(view)
            // Some taps go on after a hop to the IO threads.
            repeat(20) {
                // Waits, up to 20 rounds of 100 ms of looper time plus 10 ms of real time, while
                // nothing new has appeared; once something has, the remaining rounds do nothing.
                if (shadowOf(app).peekNextStartedActivity() == null && shadowOf(app).latestPopupWindow === popup &&
                    ShadowDialog.getLatestDialog() === dialog
                ) { idle(100); Thread.sleep(10) }
            }
            idle(1000)
            val path = "$where > ${name(view)}"
            val started = shadowOf(app).nextStartedActivity
            val after = controls(view.rootView).map { name(it) }
            when {
                // An activity start wins over a pop-up, then a dialog, then an in-window change.
                // Activities of other packages are not followed.
                started?.component?.packageName == app.packageName -> walk(path, touches + 1) { open(started) }
                shadowOf(app).latestPopupWindow.let { it !== popup && it!!.isShowing } ->
                    walk(path, touches + 1) { tapped(i); shadowOf(app).latestPopupWindow!!.contentView.rootView }
                ShadowDialog.getLatestDialog().let { it !== dialog && it!!.isShowing } ->
                    walk(path, touches + 1) { tapped(i); ShadowDialog.getLatestDialog().window!!.decorView }
                // Only the newly appeared controls are checked and followed: before [a, b] and
                // after [a, b, c, d] gives c and d.
                after != before -> walk(path, touches + 1, after - before.toSet()) { tapped(i) }
            }
        }
    }

    /**
     * The nearest RecyclerView among the view's ancestors, or null when there is none.
     */
    private fun list(view: View): RecyclerView? = view.parent as? RecyclerView ?: (view.parent as? View)?.let(::list)

    @Test
    fun everyScreenWithinThreeTouchesOfTheStartFitsThePhoneAndTakesTouches() {
        // Sets the start count to 0 before launch. The walk then reads the activity that the
        // launcher screen has started after 7 s of looper time.
        AppPreferences.StartCounts.mainStartCount.value = 0
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launcher)
        idle(7000)
        val toGuide = shadowOf(app).nextStartedActivity
        walk("Guide", 0) { open(toGuide) }
        // Compares against an empty string, so a failure prints every fault, one per line.
        assertEquals("", faults.joinToString("\n"))
    }
}
