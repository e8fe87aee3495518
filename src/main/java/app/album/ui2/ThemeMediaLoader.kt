/*
 * Reads the entries the note DAO returns, parses each entry's picture JSON into ThemeModel items
 * with Gson, and gathers them in order into one image list, posted to the given LiveData once the
 * scan ends.
 */
package app.album.ui2

import androidx.lifecycle.MutableLiveData
import app.note.ThemeEntry
import app.util.TypeToken
import com.google.gson.Gson
import com.rallevex.lovedays.album.AFileDetailViewModel
import com.rallevex.lovedays.brivavik.model.ThemeModel
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.model.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Fills the preview list of the default album, whose files are the note pictures: each picture
 * becomes an image MediaModel dated by its note's day.
 */
class ThemeMediaLoader(
    val data: MutableLiveData<Any?>,
    val viewModel: AFileDetailViewModel,
    continuation: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<MediaModel>()
        (viewModel.noteRepository.noteDao.getPictureDiaryTimes() as List<ThemeEntry>).forEach { entry ->
            val time = Date.from(
                LocalDate.ofEpochDay(entry.diaryTime).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()
            ).time / 1000
            (Gson().fromJson<Any>(entry.picture, object : TypeToken<List<ThemeModel>>() {}.type) as List<ThemeModel>).forEach {
                // createTime is in seconds: the note's epoch day at local midnight, so day 1 in a
                // UTC zone gives 86400; the album name stays empty.
                list.add(MediaModel(uri = it.uri, ablumName = "", mediaType = MediaType.IMAGE, createTime = time))
            }
        }
        // postValue allows the call off the main thread; an empty list is still posted when no
        // entry has pictures.
        data.postValue(list)
    }
}
