/*
 * Runs the real launch path with an HTTP server on localhost serving the update config, then
 * checks the AlertDialog that results. serve builds the JSON and points the remote config default
 * at its URL. launch starts the manifest's launcher activity with every ad load failing, and
 * promptUp waits until AdDialogManager holds a showing dialog. The manager is one shared instance,
 * so tearDown resets its dialog, config and showing flag along with the server and the remote
 * config defaults.
 */
package app.norrovia

import android.app.Activity
import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.StandInAdServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanvetra.liedetector.brokenscreen.prankguys.tools.AppPreferences
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.idleUntil
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** The update prompt as remote config drives it, from a launcher start. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.norrovia"]) // a sandbox of its own: the ad runtime as a new process has it
class UpdatePromptTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager = AdDialogManager.INSTANCE
    /**
     * Port 0 lets the system choose a free port, which serve reads back from server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    /** Serves the config on this machine and points the app's remote config key at it. */
    private fun serve(forced: Boolean) {
        val entry = JSONObject().put("language", "en").put("title", "New version").put("message", "Please update")
            .put("positive", "Update").put("negative", "Later")
        // The single entry, tagged en, carries every text the tests check.
        val config = JSONObject().put("enabled", true).put("forced", forced).put("minVersionCode", 2)
            .put("entries", JSONArray().put(entry)).toString().toByteArray()
        // Sends the exact byte count as the content length, then writes the body; use closes the
        // stream, which ends the exchange.
        server.createContext("/config") { exchange ->
            exchange.sendResponseHeaders(200, config.size.toLong())
            exchange.responseBody.use { it.write(config) }
        }
        server.start()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>(manager.callback.message to "http://localhost:${server.address.port}/config"))
    }

    @After
    fun tearDown() {
        StandInAdServer.failNextLoads(0)
        server.stop(0)
        // Clearing the defaults and activating keeps the localhost URL from reaching the next
        // test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        FirebaseRemoteConfig.getInstance().activate()
        manager.dialog?.dismiss()
        manager.dialog = null
        manager.config = null
        manager.showing.set(false)
    }

    /** No ad loads, so the splash waits for its whole bar, and the config comes while it is up. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(): ActivityController<Activity> {
        StandInAdServer.failNextLoads(Int.MAX_VALUE)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Uses the component that the manifest's launch intent names, so whichever activity is
        // marked as launcher runs, as on a real start.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    private fun promptUp(): AlertDialog {
        idleUntil("the prompt") { manager.dialog?.isShowing == true }
        return manager.dialog as AlertDialog
    }

    private fun AlertDialog.owner(): Activity {
        var context = context
        // Follows baseContext through the wrappers around the dialog's context until the activity
        // is reached.
        while (context !is Activity) context = (context as ContextWrapper).baseContext
        return context
    }

    @Test
    fun aConfigWithTextsShowsTheDeviceLanguagesEntryAndUpdateOpensTheStorePage() {
        serve(forced = false)
        val splash = launch().get()
        val dialog = promptUp()
        assertEquals("New version", shadowOf(dialog).title.toString())
        assertEquals("Please update", shadowOf(dialog).message.toString())
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        val update = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Update", update.text.toString())

        update.performClick()
        // Idling after the click lets the button's posted work run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // This is the same market URL that openStorePage tries first.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertFalse(dialog.isShowing)
        // Closing through Update also clears the showing flag.
        assertFalse(manager.showing.get())
    }

    @Test
    fun aForcedPromptCannotBeClosedAndStaysInFrontWhenTheSplashGoesOn() {
        // Written before launch, so the app reads this count from its first start.
        AppPreferences.StartCounts.mainStartCount.value = 3
        serve(forced = true)
        val splash = launch()
        val dialog = promptUp()
        // Passes only when the negative button has no text, since a forced prompt offers no way to
        // decline.
        assertNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).takeIf { it.text.isNotEmpty() })
        dialog.onBackPressed()
        // A back press leaves the prompt showing, and touches outside it cannot cancel it either.
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)

        // Seven seconds lets the splash finish waiting and start its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val next = shadowOf(splash.get()).nextStartedActivity
        splash.pause()
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        splash.stop().destroy()
        val moved = promptUp()
        // The prompt now belongs to the new screen, and the manager still reports it as showing.
        assertSame(main.get(), moved.owner())
        assertTrue(manager.showing.get())
    }
}
