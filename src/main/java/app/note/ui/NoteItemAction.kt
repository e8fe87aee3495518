/*
 * Handles a note-list item action for NoteFragment, chosen by kind. Kind 0 logs an analytics event
 * and records the note's id and both position arguments in the view model's placeholderNote. It
 * then opens NoteDetailActivity through the fragment's activity launcher, with the note as an
 * extra. Any other kind shows a delete confirmation dialog whose positive button hands the note to
 * DialogConfirmListener with mode 1.
 */
package app.note.ui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.event.DialogConfirmListener
import model.NoteModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rallevex.lovedays.R
import com.rallevex.lovedays.note.NoteDetailActivity
import com.rallevex.lovedays.note.NoteFragment
import com.umeng.analytics.MobclickAgent

class NoteItemAction(
    private val fragment: NoteFragment,
    private val kind: Int
) : Function3<Int, Int, NoteModel, Unit> {

    override fun invoke(position: Int, _position: Int, note: NoteModel) {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                MobclickAgent.onEventObject(
                    context,
                    "Diary_click",
                    mapOf("Diary_click" to "查看日记")
                )
                val initialTab = NoteFragment.initialTab
                // remember which note was opened so the list can be restored on return
                fragment.viewModel.placeholderNote.apply {
                    id = note.id
                    page = position
                    this.position = _position
                }
                val intent = Intent(fragment.requireContext(), NoteDetailActivity::class.java).apply {
                    putExtra("note", note)
                }
                fragment.activityLauncher.launch(intent)
            }

            else -> {
                // The negative button has no listener, so it only dismisses the dialog.
                val alertDialog: AlertDialog = MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(R.string.txt_delet_note)
                    .setBackground(fragment.resources.getDrawable(R.drawable.center_dialog_background, fragment.requireContext().theme))
                    .setPositiveButton(R.string.txt_yes, DialogConfirmListener(fragment, note, 1))
                    .setNegativeButton(R.string.txt_no, null)
                    .show()
                // Indexes -1 and -2 are AlertDialog's positive and negative buttons. getButton
                // only returns them once the dialog is shown, so this colouring has to follow
                // show().
                alertDialog.getButton(-1).setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.red)
                )
                alertDialog.getButton(-2).setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.red)
                )
            }
        }
    }
}
