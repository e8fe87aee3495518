/*
 * Routes the check-in dialog's callbacks through one function object, and its kind picks the
 * behaviour: view clicks, dialog results and item rendering. Edit clicks open a child dialog whose
 * callback is another instance of this class, so kinds form chains: 2→1→0 for the address,
 * 12→11→10 for the name, and the default edit branch→14→13 for the date. Each chain ends in
 * viewModel.saveItem on a copy of currentState. Kind 5 renders a ListItemModel into
 * checkedInBinding; kinds 4, 7 and 8 handle the check-in, delete and close buttons; kind 6 runs
 * the delete after the confirm dialog answers. An instance holds only the dialog and its kind, so
 * all item state is read from and written to dialog.viewModel.
 */
package app.checklist3

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.CheckedInDialog
import com.rallevex.lovedays.media.AlbumActivity
import app.util2.DialogFactory
import app.util2.DialogHelper
import app.util2.JsonObjectMapper
import checklist.model.copy
import com.umeng.analytics.MobclickAgent
import ads.flow.DependencyFactory
import com.rallevex.utils.adapter.ItemAction as DialogResult
import date.DatePickedResult as PickedDate
import app.dialog.DialogCallbacks
import app.dialog.InputCallbacks
import checklist.model.ListItemModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One callback class for the check-in dialog; `kind` selects which callback this instance performs.
class CheckedInDialogAction(
    private val dialog: CheckedInDialog,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Kind 0 writes the submitted text into address, and kind 10 (or any other kind) writes it
     * into name. Either way a copy of currentState goes to saveItem with a DependencyFactory
     * constant as the completion.
     */
    private fun onInputSubmitted(text: String) {
        when (kind) {
            0 -> {
                dialog.viewModel.saveItem(
                    dialog.viewModel.currentState.copy(address = text),
                    DependencyFactory.NO_OP_KIND_5
                )
            }
            else -> {
                dialog.viewModel.saveItem(
                    dialog.viewModel.currentState.copy(name = text),
                    DependencyFactory.NO_OP_KIND_7
                )
            }
        }
    }

    /**
     * Receives the input dialog's callbacks holder and wires its value handler. Kind 1, opened for
     * the location, chains to kind 0; any other kind, in practice 11 opened for the name, chains
     * to kind 10, so the submitted text lands in the matching field.
     */
    private fun applyNewInstance(init: InputCallbacks) {
        when (kind) {
            1 -> {
                init.onValue = CheckedInDialogAction(dialog, 0)
                init.onAction = DependencyFactory.NO_OP_KIND_6
            }
            else -> {
                init.onValue = CheckedInDialogAction(dialog, 10)
                init.onAction = DependencyFactory.NO_OP_KIND_8
            }
        }
    }

    /**
     * The analytics event fires before the isNew check, so it is recorded even when the dialog
     * only closes.
     */
    private fun onEditItemClick(v: AppCompatTextView) {
        when (kind) {
            2 -> {
                MobclickAgent.onEventObject(dialog.requireContext(), "edit_item_click", mapOf("edit_item_click" to "添加地点"))
            }
            12 -> {
                MobclickAgent.onEventObject(dialog.requireContext(), "edit_item_click", mapOf("edit_item_click" to "事项名称"))
            }
            else -> {
                MobclickAgent.onEventObject(dialog.requireContext(), "edit_item_click", mapOf("edit_item_click" to "选择日期"))
            }
        }
        // For a new item the dialog closes instead of opening an editor.
        if (dialog.viewModel.isNew()) {
            dialog.dismiss()
            return
        }
        // Kind 2 edits the address and kind 12 the name, each prefilled with the current value;
        // every other kind falls to the date picker seeded with currentState.date.
        when (kind) {
            2 -> {
                DialogHelper.createInputDialog(dialog.getString(R.string.location), dialog.viewModel.currentState.address, dialog.getString(R.string.set_location), dialog.getString(R.string.btn_finish), 20, CheckedInDialogAction(dialog, 1))
                    .show(dialog.childFragmentManager, "")
            }
            12 -> {
                DialogHelper.createInputDialog(dialog.getString(R.string.checklist_items_name), dialog.viewModel.currentState.name, dialog.getString(R.string.items_name_hint), dialog.getString(R.string.btn_finish), 25, CheckedInDialogAction(dialog, 11))
                    .show(dialog.childFragmentManager, "")
            }
            else -> {
                // Kind 14 receives the picker's callbacks holder and points it at kind 13, which
                // stores the picked date.
                DialogFactory.newDatePickerDialog(
                    dialog.getString(R.string.date),
                    false,
                    dialog.viewModel.currentState.date,
                    CheckedInDialogAction(dialog, 14)
                ).show(dialog.childFragmentManager, "")
            }
        }
    }

    /**
     * Shared by the check-in button (4), the delete button (7) and the close button (8, through
     * the else branch).
     */
    private fun onButtonClick(v: MaterialButton) {
        when (kind) {
            4 -> {
                MobclickAgent.onEventObject(dialog.requireContext(), "edit_item_click", mapOf("edit_item_click" to "打卡"))
                // Checklists with id 1, 2 or 3 also log an event naming that id; a checklist with
                // id 5 does not.
                if (dialog.viewModel.checklist.id in 1L..3L) {
                    MobclickAgent.onEventObject(dialog.requireContext(), "default_items_finish_click", mapOf("default_items_finish_click" to "默认清单${dialog.viewModel.checklist.id}事项"))
                }
                if (dialog.viewModel.isNew()) {
                    dialog.dismiss()
                    return
                }
                // Stamps modifyTime with the current wall-clock millis and marks the item checked
                // in; CheckedInDialogTask kind 0 runs after the save.
                dialog.viewModel.saveItem(
                    dialog.viewModel.currentState.copy(modifyTime = System.currentTimeMillis(), checkedIn = true),
                    CheckedInDialogTask(dialog, 0)
                )
            }
            7 -> {
                MobclickAgent.onEventObject(dialog.requireContext(), "edit_item_click", mapOf("edit_item_click" to "删除"))
                if (dialog.viewModel.isNew()) {
                    dialog.dismiss()
                    return
                }
                // Deletion waits for confirmation: the alert's result goes to kind 6, which
                // deletes only on DONE1.
                DialogFactory.newAlertDialog(
                    R.layout.dialog_confirm_remove,
                    tipStr = dialog.getString(R.string.delete_items_for_ever, dialog.viewModel.currentState.name),
                    negativeTextResId = R.string.btn_cancel,
                    positiveTextResId = R.string.btn_delete,
                    callback = CheckedInDialogAction(dialog, 6)
                ).show(dialog.childFragmentManager, null)
            }
            else -> {
                MobclickAgent.onEventObject(dialog.requireContext(), "edit_item_click", mapOf("edit_item_click" to "关闭"))
                dialog.dismiss()
            }
        }
    }

    /**
     * Casts p1 to the type each kind expects, so passing a mismatched argument for a kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onInputSubmitted(p1 as String)
            1 -> applyNewInstance(p1 as InputCallbacks)
            2 -> onEditItemClick(p1 as AppCompatTextView)
            // Runs ToastCoroutine only once the dialog's lifecycle is at least resumed; this
            // instance is the callback CheckedInDialogTask hands to the interstitial after a
            // check-in.
            3 -> dialog.lifecycleScope.launchWhenResumed(ToastCoroutine(dialog, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            4 -> onButtonClick(p1 as MaterialButton)
            5 -> {
                val item = p1 as ListItemModel
                dialog.checkedInBinding.nameInput.setText(item.name)
                dialog.checkedInBinding.addressInput.setText(item.address)
                val date = item.date
                // date holds an epoch day, which kind 13 stores with toEpochDay, and 0 is treated
                // as unset so the button keeps its text. For example, 1 is formatted from 1970, 1,
                // 2 through date_ymd.
                if (date != 0L) {
                    val btnDate = dialog.checkedInBinding.btnDate
                    val localDate = LocalDate.ofEpochDay(date)
                    val text = btnDate.context.getString(R.string.date_ymd, localDate.year, localDate.monthValue, localDate.dayOfMonth)
                    btnDate.text = text
                }
                // The background loads only if canOpenPath accepts the path; otherwise the empty
                // tip shows and the image view is left untouched.
                if (JsonObjectMapper.canOpenPath(dialog.requireContext(), item.background)) {
                    dialog.checkedInBinding.emptyTip.visibility = View.GONE
                    Glide.with(dialog.checkedInBinding.imageView).load(item.background).into(dialog.checkedInBinding.imageView)
                } else {
                    dialog.checkedInBinding.emptyTip.visibility = View.VISIBLE
                }
                // A checked-in item gets a disabled save button with the done label, leaving no
                // way to check in again from here.
                if (item.checkedIn) {
                    dialog.checkedInBinding.saveButton.isEnabled = false
                    dialog.checkedInBinding.saveButton.text = dialog.getString(R.string.done)
                } else {
                    dialog.checkedInBinding.saveButton.isEnabled = true
                    dialog.checkedInBinding.saveButton.text = dialog.getString(R.string.btn_check_in)
                }
            }
            // Any result other than DONE1 leaves the item in place.
            6 -> if (p1 as DialogResult == DialogResult.DONE1) {
                val model = dialog.viewModel
                val id = dialog.viewModel.currentState.id
                // Deletes by the current item's id on the IO dispatcher in the view model's scope;
                // CheckedInDialogTask kind 1 then logs and dismisses.
                model.viewModelScope.launch(Dispatchers.IO, block = DeleteListItemsCoroutine(model, id, CheckedInDialogTask(dialog, 1), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            7 -> onButtonClick(p1 as MaterialButton)
            8 -> onButtonClick(p1 as MaterialButton)
            // As with the other edits, a new item just closes the dialog. Otherwise the album
            // opens with maxSelectCount 1, and its result goes to the dialog's albumLauncher.
            9 -> {
                MobclickAgent.onEventObject(dialog.requireContext(), "edit_item_click", mapOf("edit_item_click" to "添加图片"))
                if (dialog.viewModel.isNew()) {
                    dialog.dismiss()
                    return
                }
                val intent = Intent(dialog.requireContext(), AlbumActivity::class.java)
                intent.putExtra("maxSelectCount", 1)
                dialog.albumLauncher.launch(intent)
            }
            10 -> onInputSubmitted(p1 as String)
            11 -> applyNewInstance(p1 as InputCallbacks)
            12 -> onEditItemClick(p1 as AppCompatTextView)
            13 -> {
                val picked = p1 as PickedDate
                // Builds a LocalDate from the picked year, month and day and stores its epoch day;
                // for example, LocalDate 1970-01-11 is stored as 10.
                dialog.viewModel.saveItem(dialog.viewModel.currentState.copy(date = LocalDate.of(picked.year, picked.month, picked.dayOfMonth).toEpochDay()), DependencyFactory.NO_OP_KIND_9)
            }
            14 -> {
                (p1 as DialogCallbacks).onValue = CheckedInDialogAction(dialog, 13)
            }
            else -> onEditItemClick(p1 as AppCompatTextView)
        }
    }
}
