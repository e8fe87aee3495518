/*
 * Configures a BottomSheetDialog's sheet each time the dialog is shown, with one of two setups
 * chosen by variant. Both branches find the Material design_bottom_sheet view, expand it and
 * attach a callback that holds the behavior. Variant 0 leaves dragging on and sets a peek height;
 * any other value turns dragging off.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val variant: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (variant) {
            0 -> {
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // The dialog must be a BottomSheetDialog whose layout contains
                // design_bottom_sheet, or the cast or the !! throws.
                val bottomSheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheetInternal).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
                bottomSheetBehavior.addBottomSheetCallback(ExpandOnDragCallback(bottomSheetBehavior))
                // This is set after the expand, so the sheet still opens fully; 500 px is only the
                // collapsed height.
                bottomSheetBehavior.peekHeight = 500
            }

            else -> {
                val bottomSheetDialog1 = dialogInterface as BottomSheetDialog
                val bottomSheetInternal1 = bottomSheetDialog1.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal1).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With dragging off, the user cannot pull this sheet down out of the expanded
                    // state.
                    isDraggable = false
                }
                bottomSheetBehavior.addBottomSheetCallback(ExpandOnDragCallbackAlt(bottomSheetBehavior))
            }
        }
    }
}
