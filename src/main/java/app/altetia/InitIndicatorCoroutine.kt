/*
 * Fills llNsv with one inflated question row per QuestionBank entry, then sets up the indicator
 * once the last row is attached. The first ten rows are inflated and added on the calling thread.
 * The rest are inflated on Dispatchers.Default, and each row is handed back to Dispatchers.Main to
 * be attached in index order. With exactly ten questions, the second loop is empty, so the
 * listeners and initHeightIndicator are never set up.
 */
package app.altetia

import android.view.LayoutInflater
import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ItemQuestionBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LieNewQuesActivity
import app.game.QuestionBank
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scrolling.OnNsvScrollChangeListener

class InitIndicatorCoroutine(private val activity: LieNewQuesActivity) {

    suspend fun run() {
        // The first 10 questions are added directly; the rest are inflated in the background
        for (index in 0 until 10) {
            val binding = ItemQuestionBinding.inflate(
                LayoutInflater.from(activity),
                activity.binding.root,
                false
            )
            binding.tvContent.setText(QuestionBank.QUESTIONS[index])
            activity.binding.llNsv.addView(binding.root)
        }
        // withContext suspends until every remaining row has been added, so run returns only after
        // setup is done.
        withContext(Dispatchers.Default) {
            InflateRemainingCoroutine(activity).run()
        }
    }

    class InflateRemainingCoroutine(private val activity: LieNewQuesActivity) {

        suspend fun run() {
            for (index in 10 until QuestionBank.QUESTIONS.size) {
                val binding = ItemQuestionBinding.inflate(
                    LayoutInflater.from(activity),
                    activity.binding.root,
                    false
                )
                binding.tvContent.setText(QuestionBank.QUESTIONS[index])
                // Each row hops to Main to be attached, and the loop waits for that before
                // inflating the next one, which keeps the rows in order.
                withContext(Dispatchers.Main) {
                    AddQuestionCoroutine(activity, binding, index).run()
                }
            }
        }

        class AddQuestionCoroutine(
            private val activity: LieNewQuesActivity,
            private val binding: ItemQuestionBinding,
            private val index: Int
        ) {
            fun run() {
                activity.binding.llNsv.addView(binding.root)
                // Only the final index triggers setup; with 25 questions that is index 24, when
                // all rows are already in llNsv.
                if (index == QuestionBank.QUESTIONS.size - 1) {
                    activity.binding.run {
                        // post defers the call until after the pending layout of the newly added
                        // rows.
                        llNsv.post { activity.initHeightIndicator() }
                        nsv.setOnScrollChangeListener(OnNsvScrollChangeListener(activity))
                        // Mode 0 makes the dispatcher drag the indicator and scroll nsv with it.
                        llIndicator.setOnTouchListener(
                            TouchDispatcher(
                                target = activity,
                                mode = 0
                            )
                        )
                    }
                }
            }
        }
    }
}
