package app.checklist3

import androidx.core.view.WindowInsetsCompat
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.ui.activity.MainActivity
import app.dialog.InputCallbacks

internal class ChecklistInsetsLambda constructor(
  private val fragment: ChecklistFragment,
  private val mode: Int) : Function1<Any?, Unit> {
  operator override fun invoke(it: Any?) {
    when (mode) {
      0 -> {
        val inset = it as WindowInsetsCompat
        val d = fragment
        // Insets can arrive after the fragment detaches. The cast throws if the host is not
        // MainActivity.
        if (d.activity != null) {
          (d.activity as MainActivity).onTabSelected(inset.systemWindowInsetTop)
        }

      }
      else -> {
        // Any mode other than 0 configures the create-checklist input dialog.
        val builder = it as InputCallbacks
        val d = fragment
        builder.onValue = NewChecklistHandler(d)
        // The cancel action (DialogCallbacks.createDismiss in the shipped helper) exists nowhere
        // in the code, so onAction stays unset.
      }
    }
  }
}
