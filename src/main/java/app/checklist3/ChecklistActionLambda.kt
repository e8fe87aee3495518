/*
 * Handles checklist menu actions in a fragment, with one class whose mode picks the role each
 * instance plays. A menu instance logs an analytics event and then opens a rename input, the cover
 * activity or a delete confirmation, and the dialogs get new instances of this class as callbacks.
 * Mode 1 wires the input dialog so that its value reaches mode 0, which saves the renamed copy.
 * Mode 2 runs the deletion once the confirmation reports DONE1. Saves and deletes run in the view
 * model's scope on the IO dispatcher.
 */
package app.checklist3

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.util2.DialogFactory
import app.util2.DialogHelper
import app.dialog.InputCallbacks
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.checklist.CoverCheckListActivity
import checklist.model.ChecklistModel
import com.rallevex.utils.adapter.ItemAction
import com.rallevex.lovedays.ui.dialog.InputDialog
import com.rallevex.utils.dialog.CustomAlertDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ChecklistActionLambda constructor(
  private val fragment: ChecklistFragment,
  private val checklist: ChecklistModel,
  private val mode: Int) : Function1<Any?, Unit> {

  /**
   * invoke reaches here for mode 2 and for any mode other than 0 and 1. The mode 2 branch reacts
   * only to the confirmation, and every other mode treats the action as a menu choice.
   */
  fun onAction(action: ItemAction) {
    val td = checklist
    val `this` = fragment
    when (mode) {
      2 -> {
        if (action == ItemAction.DONE1) {
          val viewModel = `this`.viewModel
          val id = td.id
          val callback = ChecklistActionLambda2(0, td, `this`)
          viewModel.viewModelScope.launch(Dispatchers.IO,
              block = DeleteChecklistEntriesAction(viewModel, id, callback, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
      }
      else -> {
        // Ordinals of ItemAction: 2 renames, 3 sets the cover, 4 deletes
        when (action.ordinal) {
          2 -> {
            MobclickAgent.onEventObject(`this`.requireContext(), "checklist_click",
                mapOf("checklist_click" to "重命名清单"))
            // The input is prefilled with the current name and capped at 15 characters. The mode 1
            // instance passed here is what later links the typed value to the rename save.
            DialogHelper.createInputDialog(`this`.getString(R.string.title_dialog_input),
                td.name,
                15, ChecklistActionLambda(`this`, td, 1)).apply {
                hint = fragment.getString(2131951794)
                completedText = fragment.getString(2131951847)
            }.show(`this`.childFragmentManager, "")
          }
          3 -> {
            MobclickAgent.onEventObject(`this`.requireContext(), "checklist_click",
                mapOf("checklist_click" to "设置清单封面"))
            val i = Intent(`this`.requireContext(), CoverCheckListActivity::class.java)
            // The checklist goes to the cover activity as an extra, and its result returns through
            // coverLauncher.
            i.putExtra("checklist", td)
            `this`.coverLauncher.launch(i)
          }
          4 -> {
            MobclickAgent.onEventObject(`this`.requireContext(), "checklist_click",
                mapOf("checklist_click" to "删除清单"))
            DialogFactory.newAlertDialog(R.layout.dialog_alert, tipStr = `this`.getString(R.string.content_confirm_dlg_delete_checklist, td.name), negativeTextResId = R.string.action_cancel, positiveTextResId = R.string.action_delete, callback = ChecklistActionLambda(`this`, td, 2)).show(`this`.childFragmentManager, null)
          }
        }
      }
    }
  }

  operator override fun invoke(it: Any?): Unit {
    when (mode) {
      0 -> {
        // The value is the text typed in the input dialog, so anything other than a String makes
        // the cast throw.
        val it_1 = it as String
        val d = fragment
        val td = checklist
        val viewModel = d.viewModel
        val renamed = ChecklistModel.`copy$default`(td, it_1, null, null, 1022)
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ChecklistSaveCoroutine(viewModel, renamed))
      }
      1 -> {
        val d = fragment
        val td = checklist
        val td_1 = it as InputCallbacks
        td_1.onValue = ChecklistActionLambda(d, td, 0)
        // The cancel action (DialogCallbacks.renameDismiss in the shipped helper) exists nowhere
        // in the code, so onAction stays unset.
      }
      2 -> onAction(it as ItemAction)
      else -> onAction(it as ItemAction)
    }
  }
}
