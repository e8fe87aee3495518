/*
 * Rebuilds the album's image list from picture diary entries and keeps the stored image count in
 * step with it. Each diary entry holds a JSON list of pictures, and each picture becomes an image
 * file item stamped with that diary day's local midnight. The whole list is posted to coverData.
 * When its size differs from the album's imageCount, an updated album copy is posted and saved
 * through the album repository.
 */
package app.album.ui2

import androidx.lifecycle.MutableLiveData

import app.media.model.FileModel
import com.google.gson.Gson
import app.util.TypeToken
import com.rallevex.lovedays.album.AFileViewModel
import com.rallevex.lovedays.brivavik.model.ThemeModel
import app.diff.ValueDiffItem

import app.media.model.AlbumModel
import app.note.ThemeEntry
import com.rallevex.lovedays.media.model.MediaType
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CoverSyncJob(
    val viewModel: AFileViewModel,
    val coverData: MutableLiveData<Any?>,
    continuation: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.run {
            val cover = (album.value as AlbumModel).cover
            val list = ArrayList<ValueDiffItem>()
            (noteRepository.noteDao.getPictureDiaryTimes() as List<ThemeEntry>).forEach {
                // diaryTime is an epoch day, and it becomes local midnight in epoch seconds; for
                // example, day 1 in a UTC zone gives 86400.
                val time = Date.from(
                    LocalDate.ofEpochDay(it.diaryTime).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()
                ).time / 1000
                (Gson().fromJson<Any>(it.picture, object : TypeToken<List<ThemeModel>>() {}.type) as List<ThemeModel>).forEach {
                    list.add(ValueDiffItem(FileModel(it.uri, time, 0L, 0L, MediaType.IMAGE, 0L, 0L, false, 0L, 0L, false, 0x7FC)))
                }
            }
            // postValue is used because this suspend block is not tied to the main thread.
            coverData.postValue(list)
            // The album is written back only when the count changed, which avoids a repository
            // insert on every run.
            if (list.size != (album.value as AlbumModel).imageCount) {
                AlbumModel.copy(album.value as AlbumModel, null, null, list.size, 0, 0x7BF).let {
                    album.postValue(it)
                    albumRepository.insertAlbum(it.toAlbum2())
                }
            }
        }
    }
}
