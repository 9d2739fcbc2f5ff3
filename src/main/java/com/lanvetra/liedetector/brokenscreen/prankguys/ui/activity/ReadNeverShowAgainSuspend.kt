/*
 * Reads the lie_never_show_again preference from the app context, with false as the default.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import app.ui.SharedPrefsUtils

suspend fun readNeverShowAgainSuspend(): Boolean =
    SharedPrefsUtils.get(SharedPrefsUtils.appContext, "lie_never_show_again", false)
