package app.gun

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import java.util.concurrent.ArrayBlockingQueue
import kotlin.math.max

/**
 * The ejected shells of the gun screen: up to poolSize shell views are kept for reuse; poll()
 * hands one out (a new one when none is free). imgWidth is the shell width in px, 0 for its own size.
 */
class GunViewPool(private val activity: Activity, private val imgWidth: Int, poolSize: Int) {

    val pool = ArrayBlockingQueue<ImageView>(max(poolSize, 1))

    fun poll(): ImageView = pool.poll() ?: ImageView(activity).apply {
        setImageResource(R.drawable.gun_bullet_shell)
        adjustViewBounds = true
        layoutParams = ViewGroup.LayoutParams(
            if (imgWidth > 0) imgWidth else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
