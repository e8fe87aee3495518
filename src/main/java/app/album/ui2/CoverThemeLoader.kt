package app.album.ui2

import androidx.lifecycle.MutableLiveData
import app.diff.ValueDiffItem
import app.media.model.FileModel
import app.note.ThemeEntry
import app.util.TypeToken
import com.google.gson.Gson
import com.rallevex.lovedays.album.CoverViewModel
import com.rallevex.lovedays.brivavik.model.ThemeModel
import com.rallevex.lovedays.media.model.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Fills the cover screen of the default album, whose files are the note pictures: each picture
 * becomes a FileModel dated by its note's day, flagged when it is the album's cover.
 */
class CoverThemeLoader(
    val coverData: MutableLiveData<Any?>,
    val viewModel: CoverViewModel,
    continuation: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<ValueDiffItem>()
        (viewModel.noteRepository.noteDao.getPictureDiaryTimes() as List<ThemeEntry>).forEach { entry ->
            val time = Date.from(
                LocalDate.ofEpochDay(entry.diaryTime).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()
            ).time / 1000
            (Gson().fromJson<Any>(entry.picture, object : TypeToken<List<ThemeModel>>() {}.type) as List<ThemeModel>).forEach {
                val file = FileModel(it.uri, time, 0L, 0L, MediaType.IMAGE, 0L, 0L, false, 0L, 0L, false, 0x7FC)
                file.isCover = it.uri == viewModel.album.cover
                list.add(ValueDiffItem(file))
            }
        }
        coverData.postValue(list)
    }
}
