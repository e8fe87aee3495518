/*
 * Deletes the current note, parses its picture JSON into ThemeModel entries and takes their number
 * off the latest album's image count, moving the album cover when a deleted picture was the cover.
 * It then reports the remaining count as a bucket label to the callback on the main dispatcher.
 */
package app.note.ui

import com.google.gson.Gson
import com.rallevex.lovedays.brivavik.model.ThemeModel
import com.rallevex.lovedays.note.NoteDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeCountCoroutine(val model: NoteDetailViewModel, val cb: (String) -> Unit) {
    suspend fun run() {
        val noteLiveData = model.noteLiveData
        // The note is removed first, but its picture JSON is still read from noteLiveData.value
        // afterwards; the !! throws if no value was ever posted.
        model.repository.remove(model.getNote().id)
        val themes: List<ThemeModel> = if (noteLiveData.value!!.picture.isEmpty()) {
            emptyList()
        } else {
            Gson()
                .fromJson(
                    noteLiveData.value!!.picture,
                    ThemeListTypeTokenA().type
                )
        }
        val i = if (themes.isNotEmpty()) {
            val albumRepository = model.albumRepository
            val defAlbum = albumRepository.selectLatestAlbum()
            if (defAlbum != null) {
                var cover = false
                themes.forEach {
                    if (it.uri == defAlbum.cover) {
                        cover = true
                    }
                }
                // When a deleted picture was the cover, the new cover is the first uri in the
                // first stored picture list; if no lists remain, the cover is left as it was.
                if (cover) {
                    val pictures = model.repository.picturePaths()
                    if (pictures.isNotEmpty()) {
                        val javaClass = Gson()
                            .fromJson<List<ThemeModel>>(pictures[0], ThemeListTypeTokenD().type)
                        defAlbum.setCover(javaClass[0].uri)
                    }
                } else if (defAlbum.cover.isEmpty() && themes.size > 0) {
                    defAlbum.setCover(themes[0].uri)
                }
                defAlbum.imageCount -= themes.size
                albumRepository.updateAlbum(defAlbum)
                defAlbum.imageCount
            } else {
                -1
            }
        } else {
            -1
        }
        // For example, 3 remaining gives "1-5" and 12 gives the last label, while -1, meaning no
        // pictures or no album, gives an empty string.
        val result = when {
            i == -1 -> ""
            i == 0 -> "0"
            i in 1..5 -> "1-5"
            i in 6..10 -> "6-10"
            else -> "10以上"
        }
        // Main.immediate runs the callback at once if the coroutine is already on the main thread,
        // and otherwise dispatches it there.
        withContext(Dispatchers.Main.immediate) {
            cb(result)
        }
    }
}
