package app.note.ui

import com.rallevex.lovedays.note.NewNoteActivity
import com.umeng.analytics.MobclickAgent
import app.net.GenericTypes

/**
 * popType 0 reports through MobclickAgent and finishes, 1 finishes without reporting, and any
 * other value reports through GenericTypes and posts status 21 instead of finishing.
 */
class NoteCounterHandler(private val activity: NewNoteActivity, private val popType: Int) : (String, String, String) -> Unit {
    override fun invoke(counterRange: String, counterRangeByPic: String, counterRangeByAllPic: String) {
        when (popType) {
            0 -> {
                MobclickAgent.onEventObject(activity, "Diary_picture_quantity", mapOf("Diary_picture_quantity" to counterRangeByPic))
                // An empty counterRangeByAllPic skips the album-count event.
                if (counterRangeByAllPic.isNotEmpty()) {
                    MobclickAgent.onEventObject(activity, "DefaultAlbumFile_Number", mapOf("DefaultAlbumFile_Number" to counterRangeByAllPic))
                }
                activity.finish()
            }
            1 -> {
                activity.finish()
            }
            else -> {
                GenericTypes.reportEvent(activity, activity.eventName, "完成")
                // Diary_quantity is reported only when viewModel.note is false.
                if (!activity.viewModel.note) {
                    GenericTypes.reportEvent(activity, "Diary_quantity", counterRange)
                }
                GenericTypes.reportEvent(activity, "Diary_picture_quantity", counterRangeByPic)
                if (counterRangeByAllPic.isNotEmpty()) {
                    GenericTypes.reportEvent(activity, "DefaultAlbumFile_Number", counterRangeByAllPic)
                }
                activity.viewModel.postStatus(21)
            }
        }
    }
}
