/*
 * Acts as one callback for NoteDetailActivity, with the integer type chosen at construction
 * deciding how the argument is read. Types 0 and 1 store a loaded note and enable the more or
 * color button. Types 2 and 3 swap notes between noteLiveData, editingNote and backupNote, so they
 * need the matching slot filled first. Type 4 logs a delete and finishes with RESULT_OK. Any other
 * type takes a PermissionStatus and either re-observes the saved note and opens the editor or asks
 * the user to confirm deletion.
 */
package app.note.ui

import note.NoteDetailObserver
import permission.state.PermissionStatus
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rallevex.lovedays.R
import com.rallevex.lovedays.note.NewNoteActivity
import com.rallevex.lovedays.note.NoteDetailActivity
import com.umeng.analytics.MobclickAgent
import app.event.DialogClickListener
import model.NoteModel

class NoteDetailHandler(
    private val controller: NoteDetailActivity,
    private val type: Int,
) :
    (Any?) -> Unit {

    /**
     * Types 0 and 1 only act on a non-null note; a null note leaves the stored note and the button
     * state unchanged.
     */
    private fun showNote(model: NoteModel?) {
        val ctx = controller
        when (type) {
            0 -> {
                if (model != null) {
                    ctx.viewModel.editingNote = model
                    ctx.binding.buttonMore.isEnabled = true
                    val color = ContextCompat.getColor(ctx, R.color.normal_color)
                    ctx.binding.buttonMore.setTextColor(color)
                    ctx.setButtonIcon(R.drawable.ic_more_normal, ctx.binding.buttonMore)
                }
            }
            1 -> {
                if (model != null) {
                    ctx.viewModel.backupNote = model
                    ctx.binding.buttonColor.isEnabled = true
                    val color = ContextCompat.getColor(ctx, R.color.normal_color)
                    ctx.binding.buttonColor.setTextColor(color)
                    ctx.setButtonIcon(R.drawable.ic_color_normal, ctx.binding.buttonColor)
                }
            }
            2 -> {
                // The shown note moves to backupNote and the stored editingNote is displayed; if
                // editingNote is null, the !! throws NullPointerException. The new model then
                // becomes editingNote, with navigation 3 when one exists and 2 when none does.
                ctx.viewModel.backupNote = ctx.viewModel.getNote()
                ctx.viewModel.noteLiveData.postValue(ctx.viewModel.editingNote!!)
                if (model != null) {
                    ctx.viewModel.editingNote = model
                    ctx.updateNavigation(3)
                } else {
                    ctx.viewModel.editingNote = null
                    ctx.updateNavigation(2)
                }
            }
            else -> {
                // Mirrors type 2 in the other direction: the shown note moves to editingNote and
                // backupNote is displayed, so backupNote must be non-null. A null model ends with
                // navigation 1 rather than 2.
                ctx.viewModel.editingNote = ctx.viewModel.getNote()
                ctx.viewModel.noteLiveData.postValue(ctx.viewModel.backupNote!!)
                if (model != null) {
                    ctx.viewModel.backupNote = model
                    ctx.updateNavigation(3)
                } else {
                    ctx.viewModel.backupNote = null
                    ctx.updateNavigation(1)
                }
            }
        }
    }

    /**
     * Types 0-3 expect a nullable NoteModel, type 4 a String and any other type a PermissionStatus. A
     * wrong argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        val ctx = controller
        when (type) {
            0 -> showNote(p1 as NoteModel?)
            1 -> showNote(p1 as NoteModel?)
            2 -> showNote(p1 as NoteModel?)
            3 -> showNote(p1 as NoteModel?)
            4 -> {
                // The argument is a String; an empty one skips the album-count event but still
                // finishes the activity.
                val size = p1 as String
                MobclickAgent.onEventObject(
                    ctx,
                    "Diary_details_click",
                    mapOf("Diary_details_click" to "删除")
                )
                if (size.isNotEmpty()) {
                    MobclickAgent.onEventObject(
                        ctx,
                        "DefaultAlbumFile_Number",
                        mapOf("DefaultAlbumFile_Number" to size)
                    )
                }
                val intent = Intent()
                // The result is set before finish, so the caller receives RESULT_OK with an empty
                // Intent.
                ctx.setResult(Activity.RESULT_OK, intent)
                ctx.finish()
            }
            else -> {
                val action = p1 as PermissionStatus
                if (action == PermissionStatus.DONE1) {
                    // Observers are removed before savedNote is replaced, so the old LiveData
                    // stops calling back into this activity. The repository's LiveData for the
                    // same note id is then observed with a type-1 NoteDetailObserver.
                    ctx.viewModel.savedNote.removeObservers(ctx)
                    val note = ctx.viewModel.getNote()
                    ctx.viewModel.savedNote = ctx.viewModel.repository.observeNote(note.id)
                    ctx.isEditing = false
                    ctx.viewModel.savedNote.observe(ctx, NoteDetailObserver(ctx, 1))
                    MobclickAgent.onEventObject(
                        ctx,
                        "Diary_details_click",
                        mapOf("Diary_details_click" to "编辑")
                    )
                    val intent = Intent(ctx, NewNoteActivity::class.java)
                    intent.putExtra("note", ctx.viewModel.getNote())
                    ctx.startActivity(intent)
                } else {
                    // Any status other than DONE1 shows a delete confirmation; the positive button
                    // runs DialogClickListener of type 3, and the null negative listener just
                    // dismisses the dialog.
                    MaterialAlertDialogBuilder(ctx)
                        .setMessage(R.string.delete_content)
                        .setBackground(ctx.resources.getDrawable(R.drawable.alert_dialog_bg, ctx.theme))
                        .setPositiveButton(
                            R.string.delete,
                            DialogClickListener(ctx, 3)
                        )
                        .setNegativeButton(R.string.cancel, null)
                        .show().apply {
                            // The buttons exist only after show(), which is why they are coloured
                            // inside apply on the dialog that show() returns.
                            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.ui_theme
                                )
                            )
                            getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.ui_theme
                                )
                            )
                        }
                }
            }
        }
    }
}
