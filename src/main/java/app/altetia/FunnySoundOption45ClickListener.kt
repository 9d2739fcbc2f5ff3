/*
 * Click handler for the option that picks sound value 45. It shows only the fourth of the six
 * marker views and hides the rest. It then sets the shared flag, closes the popup and records the
 * chosen value.
 */
package app.altetia

import android.view.View
import android.widget.PopupWindow
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.FunnySoundActivity
import guide.usage.AppSettings
import kotlin.jvm.internal.Ref

class FunnySoundOption45ClickListener(
    private val activity: FunnySoundActivity,
    private val optionView1: View,
    private val optionView2: View,
    private val optionView3: View,
    private val optionView4: View,
    private val optionView5: View,
    private val optionView6: View,
    private val clickFlag: Ref.BooleanRef,
    private val popWindow: PopupWindow,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.selectedSound = 45
        optionView1.visibility = View.GONE
        optionView2.visibility = View.GONE
        optionView3.visibility = View.GONE
        optionView4.visibility = View.VISIBLE
        optionView5.visibility = View.GONE
        optionView6.visibility = View.GONE
        // Setting the shared Ref flag tells the code that owns it that an option was picked before
        // the popup closed.
        clickFlag.element = true
        popWindow.dismiss()
        AppSettings.guideCount
        // This reads selectedSound, so it records 45 only because the assignment comes first.
        AppSettings.recordSoundUse(activity.selectedSound)
    }
}
