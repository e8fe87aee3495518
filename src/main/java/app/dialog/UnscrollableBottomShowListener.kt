/*
 * When an UnscollBottomDialog is shown, this expands its sheet with dragging disabled and attaches
 * a BottomSheetStateListener. It then asks the dialog to prepare its content, sets a 168 px peek
 * height and stores the behavior on the dialog for later use.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rallevex.lovedays.ui.dialog.UnscollBottomDialog

class UnscrollableBottomShowListener(val dialog: UnscollBottomDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // The Material design_bottom_sheet view must exist, or the !! throws.
        val bottomSheetInternal =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheetInternal).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateListener(bottomSheetBehavior))

        // prepare content
        dialog.prepareContent()
        bottomSheetBehavior.peekHeight = 168
        // Stored last, after the state, dragging and peek height have all been set.
        dialog.behavior = bottomSheetBehavior
    }
}
