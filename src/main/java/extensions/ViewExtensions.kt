/*
 * View helpers for immersive full screen and for visibility. INVISIBLE still takes up layout
 * space, while GONE takes none.
 */
package extensions

import android.view.View

/**
 * Hides the navigation and status bars in sticky immersive mode.
 */
@Suppress("DEPRECATION")
fun View.hideNavigationBar() {
    // The layout flags keep the content from jumping when swiped-in bars show. Sticky bars hide
    // again by themselves.
    systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun View.setViewVisible() {
    visibility = View.VISIBLE
}

fun View.setViewInvisible() {
    visibility = View.INVISIBLE
}

fun View.setViewGone() {
    visibility = View.GONE
}
