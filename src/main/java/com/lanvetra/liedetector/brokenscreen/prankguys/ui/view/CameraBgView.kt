/*
 * Ties the camera's lifetime to the surface's: surfaceCreated opens the default camera and
 * previews into the holder, and surfaceDestroyed stops and releases it.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * The camera preview shown behind the drink ("transparent screen"): the back camera runs while
 * this view's surface exists, turned upright (90°) for a portrait screen.
 */
@Suppress("DEPRECATION")
class CameraBgView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    /**
     * Non-null only between a successful surfaceCreated and the next surfaceDestroyed.
     */
    private var camera: Camera? = null

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Without a camera or its permission there is simply no preview.
        camera = runCatching {
            Camera.open().apply {
                setDisplayOrientation(90)
                // The preview target has to be set before startPreview, or the frames have nowhere
                // to go.
                setPreviewDisplay(holder)
                startPreview()
            }
        }.getOrNull()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.run {
            stopPreview()
            release()
        }
        // Clearing the field means a second destroy finds nothing to release.
        camera = null
    }
}
