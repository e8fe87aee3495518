package app.checklist3

import androidx.core.view.WindowInsetsCompat
import callbacks.DialogCallbacks
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.ui.activity.MainActivity
import dialogs.InputDialogBuilder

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
          (d.activity as MainActivity).updateTopInset(inset.systemWindowInsetTop)
        }

      }
      else -> {
        // Any mode other than 0 configures the create-checklist input dialog.
        val builder = it as InputDialogBuilder
        val d = fragment
        builder.onConfirm = CreateChecklistLambda(d)
        builder.onDismiss = DialogCallbacks.createDismiss
      }
    }
  }
}
