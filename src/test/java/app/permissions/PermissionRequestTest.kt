/*
 * Tests the two paths of CameraPermissionRequest. A permission already granted answers at once. A
 * missing one adds a PermissionRequestFragment that asks and passes the answer to the callback.
 * Each answer is appended to answers, so the list shows both the number and the order of answers.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import app.media.PermissionResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val answers = ArrayList<Boolean?>()
    private fun callback() = PermissionResultCallback(2, activity, { answers += it }, true)

    @Test
    fun aGrantedPermissionIsReportedAtOnce() {
        // Granted through the shadow application, so the check passes and no fragment is needed;
        // the answer arrives without idling the looper.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        CameraPermissionRequest(activity).addPermission(Manifest.permission.CAMERA).request(callback())
        assertEquals(listOf<Boolean?>(true), answers)
    }

    @Suppress("DEPRECATION")
    @Test
    fun aMissingPermissionIsAskedForAndTheAnswerHandedOn() {
        CameraPermissionRequest(activity).addPermission(Manifest.permission.CAMERA).request(callback())
        // The fragment is added through a transaction, so the looper must run before it can be
        // found.
        ShadowLooper.idleMainLooper()
        val asking = activity.fragmentManager.fragments.single() as PermissionRequestFragment
        assertEquals(listOf<Boolean?>(), answers)

        // Delivers the result the system would deliver after its dialog. A denial answers false,
        // and the fragment then removes itself.
        asking.onRequestPermissionsResult(0, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Boolean?>(false), answers)
        assertEquals(0, activity.fragmentManager.fragments.size)

        // An interrupted request hands back empty arrays: nothing was granted.
        CameraPermissionRequest(activity).addPermission(Manifest.permission.CAMERA).request(callback())
        ShadowLooper.idleMainLooper()
        (activity.fragmentManager.fragments.single() as PermissionRequestFragment).onRequestPermissionsResult(0, arrayOf(), intArrayOf())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Boolean?>(false, false), answers)
    }
}
