/*
 * Shows one checklist item in a full-width dialog at the bottom of the screen, with its name,
 * address, date and photo fields and buttons to check in, share, delete and close. The caller sets
 * listener, item, checklist and mode before showing it. onViewCreated then seeds the view model
 * with item and checklist, and an observer on viewModel.item redraws the form through
 * CheckedInDialogAction whenever the item changes. Field clicks also go to CheckedInDialogAction,
 * each with its own case number. The photo flow runs from albumLauncher to cropLauncher, and both
 * results are handled by CheckedInResultHandler.
 */
package com.rallevex.lovedays.checklist

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import app.click.setDebouncedClick
import checkin.CheckInMode
import app.checklist3.CheckedInDialogAction
import app.checklist3.CheckedInResultHandler
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.DialogCheckedInBinding
import checklist.model.ChecklistModel
import checklist.model.ListItemModel

class CheckedInDialog() :
    Hilt_CheckedInDialog() {

    val viewModel by viewModels<CheckedInViewModel>()
    /**
     * Binds the view that is already inflated, so it is only usable once the view exists; reading
     * it before onViewCreated makes requireView() throw.
     */
    private val dialogBinding by lazy {
        DataBindingUtil.bind<DialogCheckedInBinding>(requireView())!!
    }
    /**
     * Closes the dialog only when the started screen returns RESULT_OK; any other result leaves it
     * open.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                dismiss()
            }
        }
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                dismiss()
            }
        }
    /** The photo: the media picker's result goes to the crop, the crop's to the item (CheckedInResultHandler). */
    @JvmField
    val albumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CheckedInResultHandler(this, 0) as ActivityResultCallback<ActivityResult>)
    /**
     * Like albumLauncher, it is registered while the fragment is being built, because
     * registerForActivityResult must run before the fragment is created. The handler built with 1
     * receives the crop's result.
     */
    @JvmField
    val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CheckedInResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)

    /** The binding under its own type (the base class keeps it as ViewDataBinding). */
    val checkedInBinding: DialogCheckedInBinding
        get() = dialogBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This is a plain field and is not saved in the bundle, so after the system recreates the
     * dialog it is null, and onViewCreated then dismisses.
     */
    var listener: ((Any) -> Unit)? = null
    var item: ListItemModel? = null
    var checklist: ChecklistModel? = null
    /** Set by ListItemActionLambda: check-in or detail. */
    var mode: CheckInMode = CheckInMode.DETAIL


    override fun getLayoutId(): Int {
        return R.layout.dialog_checked_in
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_LoveDays_CheckListItemDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops the caller's callback so the closed dialog no longer keeps it referenced.
        listener = null
    }

    /**
     * Widens the window to the screen and pins it to the bottom. This runs in onStart because the
     * dialog's window exists by then, and the edited attributes are written back so the window
     * applies them.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            dialog?.window?.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener the share button would have nowhere to send the item, so the dialog
        // closes before any view is wired.
        if (listener == null) {
            dismiss()
            return
        }
        viewModel.item.observe(viewLifecycleOwner) {
            // Skips null and any value that is not a ListItemModel; the edit button is hidden only
            // while the item's id is 0L.
            if (it !is ListItemModel) return@observe
            dialogBinding.btnEdit.isGone = it.id == 0L
            // Name, place, date, photo and the check-in button follow the item.
            CheckedInDialogAction(this, 5).invoke(it)
        }
        // Each of these clicks passes the clicked view to CheckedInDialogAction with its own case
        // number.
        dialogBinding.nameInput.setDebouncedClick(500L) { CheckedInDialogAction(this, 12).invoke(it) }
        dialogBinding.addressInput.setDebouncedClick(500L) { CheckedInDialogAction(this, 2).invoke(it) }
        dialogBinding.btnDate.setDebouncedClick(500L) { CheckedInDialogAction(this, 15).invoke(it) }
        dialogBinding.btnDelete.setDebouncedClick(500L) { CheckedInDialogAction(this, 7).invoke(it) }
        // Seeds the view model from the fields set by the caller, and the item observer above
        // receives this value once the view lifecycle is started. A missing checklist is replaced
        // by an empty ChecklistModel().
        viewModel.mutableItem.value = item
        viewModel.checklist = checklist ?: ChecklistModel()
        dialogBinding.viewBackground.setOnClickListener {
            dismiss()
        }
        // Consumes clicks so they do not reach the background
        dialogBinding.layoutContent.setOnClickListener {
        }
        //设置图片高度
        dialogBinding.layoutMedia.layoutParams = dialogBinding.layoutMedia.layoutParams.apply {
            // Makes the media area as tall as the screen is wide; for example, a 1080 px wide
            // screen gives it a height of 1080 px.
            height = resources.displayMetrics.widthPixels
        }

        dialogBinding.ivClose.setDebouncedClick(500L) {
            dismiss()
        }

        dialogBinding.btnView.setDebouncedClick(500L) {
            val current = item ?: return@setDebouncedClick
        }

        // btnCheckIn and btnComplete save the item as checked in; the media area picks its photo.
        dialogBinding.layoutMedia.setDebouncedClick(500L) {
            CheckedInDialogAction(this, 9).invoke(it)
        }

        dialogBinding.btnCheckIn.setDebouncedClick(500L) {
            // Saves a copy of viewModel.requireItem() with the current time and true among the
            // changed values; the callback passed to saveItem is empty.
            viewModel.saveItem(ListItemModel.`copy$default`(viewModel.requireItem(), null, System.currentTimeMillis(), 0L, null, null, true, 7919)) {}
        }

        dialogBinding.btnShare.setDebouncedClick(500L) {
            // Uses the item the caller set, not the view model's copy. It is handed to listener
            // and then the dialog closes; with no item, the click does nothing.
            val current = item ?: return@setDebouncedClick
            listener?.invoke(current)
            dismiss()
        }

        dialogBinding.btnEdit.setDebouncedClick(500L) {
            val current = item ?: return@setDebouncedClick
            // Only items not yet checked in can be edited.
            if (!current.checkedIn) {
            }
        }

        dialogBinding.btnComplete.setDebouncedClick(500L) {
            CheckedInDialogAction(this, 4).invoke(it)
        }
    }
}
