/*
 * Ties the activity's camera preview to its surface: the preview starts once the surface reports
 * its size and stops when the surface is destroyed. A null camera makes both steps do nothing.
 */
package app.altetia

import android.view.SurfaceHolder

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LanveTraActivity

class LanveTraSurfaceCallback(private val activity: LanveTraActivity) :
    SurfaceHolder.Callback {
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        activity.run {
            camera?.run {
                setPreviewDisplay(binding.surface.holder)
                startPreview()
            }
        }
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        activity.run {
            camera?.run {
                stopPreview()
            }
        }

    }
}
