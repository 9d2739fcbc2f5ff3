/*
 * Tests SharedPrefsUtils get and put by key and type, and AppPreferences.PrefValue on the same
 * storage.
 */
package app.ui

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        SharedPrefsUtils.appContext = app
    }

    @Test
    fun aPreferenceGivesItsDefaultUntilWrittenAndThenTheStoredValueOfItsType() {
        assertEquals(0L, SharedPrefsUtils.get(app, "rate_time", 0L))
        SharedPrefsUtils.put(app, "rate_time", 1234L)
        // The stored Long comes back in place of the default once written.
        assertEquals(1234L, SharedPrefsUtils.get(app, "rate_time", 0L))
        assertEquals("", SharedPrefsUtils.get(app, "prank_click_list", ""))

        val flash = AppPreferences.PrefValue("WHIP_OPERATION_IS_OPEN_FLASH", true)
        assertTrue(flash.value)
        flash.value = false
        // A new PrefValue with the same key reads false, so the value is kept by key in storage,
        // not in the instance.
        assertFalse(AppPreferences.PrefValue("WHIP_OPERATION_IS_OPEN_FLASH", true).value)
    }

    @Test(expected = ClassNotFoundException::class)
    fun aValueOfAnotherTypeIsRefused() {
        // A Double is not among the types put accepts, and it ends in ClassNotFoundException.
        SharedPrefsUtils.put(app, "key", 1.5)
    }
}
