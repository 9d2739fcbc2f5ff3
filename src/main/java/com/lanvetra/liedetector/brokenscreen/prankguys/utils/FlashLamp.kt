/*
 * Turns the camera torch on for a short burst and then off, tied to an activity's lifecycle. The
 * base class launches a coroutine in the activity's lifecycle scope that waits durationMs on a
 * background dispatcher, then calls cancelFlash on the main thread. The subclasses override both
 * methods; FlashLampM switches the torch on and off. Registering as an observer in init means
 * onStop cancels any pending job and, in FlashLampM, turns the torch off.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.utils

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class FlashLamp(private val activity: BaseActivity<*>) : DefaultLifecycleObserver {
    private var flashJob: Job? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    class FlashLampM(activity: BaseActivity<*>) : FlashLamp(activity) {
        private val packageManagerLazy = lazy(LazyThreadSafetyMode.NONE) { activity.packageManager }
        /**
         * A failed lookup or a result that is not a CameraManager gives null, which turns both
         * torch calls into no-ops.
         */
        private val cameraManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
            try {
                activity.getSystemService(Context.CAMERA_SERVICE)
            } catch (e: Exception) {
                null
            } as? CameraManager
        }

        override fun startFlash(durationMs: Long, enabled: Boolean) {
            runCatching {
                // The return leaves startFlash itself, because runCatching is inline, so no job is
                // scheduled.
                if (!packageManagerLazy.value.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    return
                }

                cameraManagerLazy.value?.runCatching {
                    // Uses the first camera id; an empty list throws inside this runCatching, and
                    // super.startFlash still runs.
                    setTorchMode(cameraIdList[0], true)
                }

                super.startFlash(durationMs, enabled)
            }
        }

        override fun cancelFlash() {
            runCatching {
                super.cancelFlash()

                cameraManagerLazy.value?.runCatching {
                    setTorchMode(cameraIdList[0], false)
                }
            }
        }
    }

    class FlashLampL : FlashLamp(//never call this
        (null)!!
    ) {

        override fun startFlash(durationMs: Long, enabled: Boolean) {
            runCatching {
                super.startFlash(durationMs, enabled)
            }
        }

        override fun cancelFlash() {
            runCatching {
                super.cancelFlash()
            }
        }
    }

    /**
     * Defaults give a 100 ms flash. With enabled false nothing is scheduled, although FlashLampM
     * has already switched the torch on by then.
     */
    open fun startFlash(durationMs: Long = 100L, enabled: Boolean = true) {
        if (enabled) {
            flashJob = activity.lifecycleScope.launch(Dispatchers.Default) {
                delay(durationMs)

                // cancelFlash, including the torch-off step in overrides, runs on the main thread.
                withContext(Dispatchers.Main) {
                    cancelFlash()
                }
            }
        }
    }

    open fun cancelFlash() {
        flashJob?.cancel()
        flashJob = null
    }

    /**
     * Keeps a flash scheduled earlier from running after the activity stops.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        cancelFlash()
    }
}
