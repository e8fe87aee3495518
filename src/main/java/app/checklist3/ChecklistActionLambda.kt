package app.checklist3

import android.content.Intent
import androidx.lifecycle.viewModelScope
import callbacks.DialogCallbacks
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.checklist.CoverCheckListActivity
import checklist.model.ChecklistModel
import com.rallevex.lovedays.ui.activity.ItemAction
import com.rallevex.lovedays.ui.dialog.InputDialog
import com.rallevex.utils.dialog.CustomAlertDialog
import com.umeng.analytics.MobclickAgent
import dialogs.InputDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 saves a rename from the input text, and mode 1 wires the rename dialog builder. Mode 2
 * and any other mode dispatch item actions.
 */
internal class ChecklistActionLambda constructor(
  private val fragment: ChecklistFragment,
  private val checklist: ChecklistModel,
  private val mode: Int) : Function1<Any?, Unit> {

  fun onAction(action: ItemAction) {
    val td = checklist
    val `this` = fragment
    when (mode) {
      2 -> {
        // Mode 2 deletes only for DONE1 and ignores any other action.
        if (action == ItemAction.DONE1) {
          val viewModel = `this`.viewModel
          val id = td.id
          val callback = ChecklistDeletedLambda(0, td, `this`)
          viewModel.viewModelScope.launch(Dispatchers.IO,
              block = ChecklistDeleteCoroutine(viewModel, id, callback))
        }
      }
      else -> {
        // Ordinals of ItemAction: 2 renames, 3 sets the cover, 4 deletes
        when (action.ordinal) {
          2 -> {
            MobclickAgent.onEventObject(`this`.requireContext(), "checklist_click",
                mapOf("checklist_click" to "重命名清单"))
            // The dialog calls back through mode 1, which then installs mode 0 as the confirm
            // handler. The rename is saved through that chain.
            InputDialog.newInstance(`this`.getString(R.string.title_dialog_input),
                td.name,
                `this`.getString(2131951794),
                `this`.getString(2131951847),
                15, ChecklistActionLambda(`this`, td, 1)).show(`this`.childFragmentManager, "")
          }
          3 -> {
            MobclickAgent.onEventObject(`this`.requireContext(), "checklist_click",
                mapOf("checklist_click" to "设置清单封面"))
            val i = Intent(`this`.requireContext(), CoverCheckListActivity::class.java)
            i.putExtra("checklist", td)
            // The chosen cover arrives through coverLauncher's result callback, not here.
            `this`.coverLauncher.launch(i)
          }
          4 -> {
            MobclickAgent.onEventObject(`this`.requireContext(), "checklist_click",
                mapOf("checklist_click" to "删除清单"))
            // The dialog's listener is this class in mode 2, so the delete runs only after the
            // action is checked there.
            CustomAlertDialog.newAlertDialog(style = R.style.DialogStyle_Small, message = `this`.getString(R.string.content_confirm_dlg_delete_checklist, td.name), leftTextResId = R.string.action_cancel, rightTextResId = R.string.action_delete, onLeftClickListener = ChecklistActionLambda(`this`, td, 2)).show(`this`.childFragmentManager, null)
          }
        }
      }
    }
  }

  operator override fun invoke(it: Any?): Unit {
    when (mode) {
      0 -> {
        val it_1 = it as String
        val d = fragment
        val td = checklist
        val viewModel = d.viewModel
        // copy leaves the displayed model untouched until the save on the IO dispatcher completes.
        // The new name is not checked here.
        val renamed = td.copy(name = it_1)
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ChecklistSaveCoroutine(viewModel, renamed))
      }
      1 -> {
        val d = fragment
        val td = checklist
        val td_1 = it as InputDialogBuilder
        td_1.onConfirm = ChecklistActionLambda(d, td, 0)
        td_1.onDismiss = DialogCallbacks.renameDismiss
      }
      // Mode 2 and the fallback branch do the same thing.
      2 -> onAction(it as ItemAction)
      else -> onAction(it as ItemAction)
    }
  }
}
