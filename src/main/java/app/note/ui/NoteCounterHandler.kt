/*
 * Reports diary and picture count ranges when a note is completed, choosing the analytics backend
 * and the follow-up step by popType. It is invoked with three range strings. The all-picture range
 * is sent only when it is non-empty, and only the EventLogger path ever sends counterRange.
 */
package app.note.ui

import com.rallevex.lovedays.note.NewNoteActivity
import com.umeng.analytics.MobclickAgent
import analytics.EventLogger

/**
 * popType 0 reports through MobclickAgent and finishes, 1 finishes without reporting, and any
 * other value reports through EventLogger and posts status 21 instead of finishing.
 */
class NoteCounterHandler(private val activity: NewNoteActivity, private val popType: Int) : (String, String, String) -> Unit {
    override fun invoke(counterRange: String, counterRangeByPic: String, counterRangeByAllPic: String) {
        when (popType) {
            0 -> {
                MobclickAgent.onEventObject(activity, "Diary_picture_quantity", mapOf("Diary_picture_quantity" to counterRangeByPic))
                if (counterRangeByAllPic.isNotEmpty()) {
                    MobclickAgent.onEventObject(activity, "DefaultAlbumFile_Number", mapOf("DefaultAlbumFile_Number" to counterRangeByAllPic))
                }
                activity.finish()
            }
            1 -> {
                activity.finish()
            }
            else -> {
                // A completion event under the activity's eventName is logged before any of the
                // counts.
                EventLogger.logEvent(activity, activity.eventName, "完成")
                // Diary_quantity is reported only when viewModel.isExistingNote() is false.
                if (!activity.viewModel.isExistingNote()) {
                    EventLogger.logEvent(activity, "Diary_quantity", counterRange)
                }
                EventLogger.logEvent(activity, "Diary_picture_quantity", counterRangeByPic)
                if (counterRangeByAllPic.isNotEmpty()) {
                    EventLogger.logEvent(activity, "DefaultAlbumFile_Number", counterRangeByAllPic)
                }
                // Instead of finishing the activity here, this branch only posts status 21 to the
                // view model.
                activity.viewModel.postStatus(21)
            }
        }
    }
}
