/*
 * Handles the result returned to AFileActivity from a screen it launched, choosing the branch by
 * the kind given at construction. Each branch acts only on RESULT_OK with the expected extra
 * present. Kinds 0, 1 and 2 replace the current AFileActivity with a new one carrying an album.
 * Any other kind parses a JSON media list, saves it through the activity's AFileViewModel and logs
 * a size bucket. Kind 2 also stores a time in the "lovedays" preferences and raises the album's
 * image count.
 */
package app.album.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import app.util.TypeToken
import com.rallevex.lovedays.album.AFileActivity
import com.rallevex.lovedays.album.AFileViewModel
import com.rallevex.lovedays.brivavik.model.ThemeModel
import app.media.model.AlbumModel
import com.rallevex.lovedays.media.model.Media
import model.NoteModel
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * AFileActivity 中 ActivityResult 回调，按 kind 分派：
 * - 0、1: 收到 album 后重新打开 AFileActivity
 * - 2: 收到 note 后记录添加时间，按主题数量累加相册计数后重新打开 AFileActivity
 * - 其他: 收到 medias 后保存到相册并上报数量
 */
class AFileResultCallback(
    val activity: AFileActivity,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Starting a new AFileActivity with the returned album and finishing this one reloads
            // the screen from that album. A missing extra or any other result code leaves this
            // activity as it is.
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<AlbumModel>("album")?.let { album ->
                    activity.startActivity(Intent(activity, AFileActivity::class.java).apply {
                        putExtra("album", album)
                    })
                    activity.finish()
                }
            }
            1 -> if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<AlbumModel>("album")?.let { album ->
                    activity.startActivity(Intent(activity, AFileActivity::class.java).apply {
                        putExtra("album", album)
                    })
                    activity.finish()
                }
            }
            2 -> if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<NoteModel>("note")?.let { note ->
                    val sp = activity.getApplication().getSharedPreferences("lovedays", Context.MODE_PRIVATE)
                    val edit = sp.edit()
                    edit.putLong("memories_album_add", System.currentTimeMillis())
                    edit.apply()
                    // An empty picture JSON skips parsing. An empty parsed list leaves this activity
                    // open and unchanged.
                    if (note.picture.isNotEmpty()) {
                        val type = object : TypeToken<MutableList<ThemeModel>>() {}.type
                        val mutableList: MutableList<ThemeModel> = Gson().fromJson(note.picture, type)
                        mutableList.takeIf { it.isNotEmpty() }?.let {
                            activity.startActivity(Intent(activity, AFileActivity::class.java).apply {
                                // The album is read from the view model, not from the note, and
                                // the cast throws if the LiveData holds no AlbumModel. Its
                                // imageCount grows by the number of parsed entries before it is
                                // passed on, e.g. 5 + 3 themes gives 8.
                                val album = activity.viewModel.album.value as AlbumModel
                                album.imageCount += mutableList.size
                                putExtra("album", album)
                            })
                            activity.finish()
                        }
                    }
                }
            }
            else -> if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("medias")?.let { medias ->
                    val type = object : TypeToken<MutableList<Media>>() {}.type
                    val mutableList: MutableList<Media> = Gson().fromJson(medias, type)
                    val model: AFileViewModel = activity.viewModel
                    // Saving runs on the IO dispatcher inside viewModelScope, so it is tied to the
                    // view model's lifetime. The analytics event below is sent without waiting for
                    // it.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.saveMedias(mutableList)
                    }
                    val size = mutableList.size
                    // The list size is reported as a range label rather than an exact number, e.g.
                    // 7 medias give "6-10" and 11 give "10以上".
                    val unit = when {
                        size == -1 -> ""
                        size == 0 -> "0"
                        size in 1..5 -> "1-5"
                        size in 6..10 -> "6-10"
                        else -> "10以上"
                    }
                    MobclickAgent.onEventObject(activity, "CustomAlbumFile_Number", mapOf("CustomAlbumFile_Number" to unit))
                }
            }
        }
    }
}
