package app.ui

import android.view.View

/**
 * [View.OnClickListener] 的适配器
 *
 */
internal class FunctionClickListener(
    private val callback: (View) -> Unit
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // Forwards the click to the lambda unchanged.
        callback(view)
    }
}
