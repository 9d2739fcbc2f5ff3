/*
 * Reads the saved loop flag under "sound_is_loop", returning false when nothing has been saved.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import kotlinx.coroutines.CoroutineScope
import app.ui.SharedPrefsUtils

internal class LoopStateDefaultCoroutine : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return SharedPrefsUtils.get(SharedPrefsUtils.appContext, "sound_is_loop", false)
    }
}
