/*
 * Tries the market: scheme first and falls back to the https store page only when no activity
 * handles it, which startActivity signals with ActivityNotFoundException.
 */
package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page of the app with this package: in the Play Store app, or on the web where
 * there is none.
 */
fun Activity.openStorePage(pkg: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
    }
}
