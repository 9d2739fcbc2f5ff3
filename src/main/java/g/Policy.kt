/*
 * One padded TextView inside a ScrollView, driven by two dialog listeners: the show handler loads
 * the policy text and scrolls to the top, and the dismiss handler empties it.
 */
package g

import android.content.Context
import android.content.DialogInterface
import android.widget.ScrollView
import android.widget.TextView
import com.lanvetra.liedetector.brokenscreen.prankguys.R

/**
 * The privacy-policy page the drawer's policy dialog shows: the policy text in a scrolling view.
 */
class PolicyController(context: Context) : ScrollView(context) {
    private val textView = TextView(context).also {
        // 16 dp in pixels, e.g. 32 px at density 2.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        it.setPadding(padding, padding, padding, padding)
        // ScrollView allows only one direct child, and this text view is it.
        addView(it)
    }

    /** Puts the policy text in, from its top. */
    fun showPolicy() {
        textView.setText(R.string.privacy_policy_content)
        // Resets any scroll offset left from an earlier showing.
        scrollTo(0, 0)
    }

    /** Drops the text once the dialog is closed. */
    fun clear() {
        textView.text = null
    }
}

/** Fills the policy page when its dialog shows. */
class PolicyShowHandler(private val controller: PolicyController) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) = controller.showPolicy()
}

/** Empties the policy page when its dialog closes. */
class PolicyDismissHandler(private val controller: PolicyController) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) = controller.clear()
}
