/*
 * Routes the album-file screen's callbacks according to a mode number fixed at construction. Modes
 * 0 and 1 handle a floating-button click, mode 2 fills the header from an album, mode 3 reacts to
 * a selection flag, and any other mode takes a list of draft notes. Mode 2 installs new handlers
 * of mode 0 or 1 on the floating button, so the album shown decides what a later tap does. The
 * draft-note mode writes selectedState and mediaSource on the view model, and the mode 0 click
 * reads them back to choose between a blank note and the first draft.
 */
package app.album.ui2

import android.content.Intent
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.AFileActivity
import com.rallevex.lovedays.note.NewNoteActivity
import com.umeng.analytics.MobclickAgent
import app.media.model.AlbumModel
import model.NoteModel
import app.click.setDebouncedClick

/**
 * Each instance is bound to one activity and one mode, and invoke casts its argument to the type
 * that mode expects, so callers must pass the matching type.
 */
class AFileActivityHandler(
    private val activity: AFileActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // fabAddNew click
                onFabClick(arg as FloatingActionButton)
            }

            1 -> {
                // fabAddNew click
                onFabClick(arg as FloatingActionButton)
            }

            2 -> {
                // album info
                val item = arg as AlbumModel?
                if (item != null) {
                    activity.binding.headerText.text = item.name
                    activity.binding.subtitleText.text = "${item.imageCount} ${activity.getString(R.string.main_tab_1)}   ${item.videoCount} ${activity.getString(R.string.videoTabTitle)}"
                    // The sentinel createTime marks the default album that AlbumCacheLoader
                    // creates. That album gets its own empty-state tip and no add button, and its
                    // floating button opens a new note instead of the media picker.
                    if (item.createTime == 100000000000000L) {
                        // 默认专辑
                        activity.binding.addButton.visibility = View.GONE
                        activity.binding.titleText.text = activity.getString(R.string.album_empty_tip2)
                        // The 300 ms debounce drops repeated taps. The handler built here sends
                        // the click through the mode 0 path of onFabClick.
                        activity.binding.floatingButton.setDebouncedClick(300L) { AFileActivityHandler(activity, 0)(it) }
                    } else {
                        activity.binding.titleText.text = activity.getString(R.string.album_empty_tip)
                        activity.binding.addButton.visibility = View.VISIBLE
                        activity.binding.floatingButton.visibility = View.VISIBLE
                        activity.binding.floatingButton.setDebouncedClick(300L) { AFileActivityHandler(activity, 1)(it) }
                    }
                }
            }

            3 -> {
                // Only true opens the album picker, and false does nothing.
                val selected = arg as Boolean
                if (selected) {
                    activity.launchAlbum()
                }
            }

            else -> {
                // draft notes
                val notes = arg as List<NoteModel>
                // Only the first draft is kept. An empty list clears the flag, so the next add tap
                // starts a blank note.
                if (notes.size > 0) {
                    activity.viewModel.selectedState.value = true
                    activity.viewModel.mediaSource = notes[0]
                } else {
                    activity.viewModel.selectedState.value = false
                }
            }
        }
    }

    private fun onFabClick(it: FloatingActionButton) {
        when (mode) {
            0 -> {
                MobclickAgent.onEventObject(activity, "memories_album_click", mapOf("memories_album_click" to "添加日记"))
                // 添加日记
                val intent = Intent(activity, NewNoteActivity::class.java)
                // selectedState must already hold a Boolean, set by the draft-note mode, before
                // this tap. When it is true, the draft is passed along and marked with is_draft.
                if (activity.viewModel.selectedState.value as Boolean) {
                    intent.putExtra("note", activity.viewModel.mediaSource)
                    intent.putExtra("is_draft", true)
                }
                activity.launcherThird.launch(intent)
            }

            else -> {
                // Every mode other than 0 logs the add-file event and opens the media picker.
                MobclickAgent.onEventObject(activity, "AlbumFilePage_Click", mapOf("AlbumFilePage_Click" to "添加文件"))
                activity.launchAlbum()
            }
        }
    }
}
