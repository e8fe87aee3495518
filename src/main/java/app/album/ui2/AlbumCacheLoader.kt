/*
 * Makes sure at least one album exists. When the repository has no latest album, it builds a
 * default album whose image count and cover come from the picture lists stored with notes. It then
 * writes that album with an update, falling back to an insert.
 */
package app.album.ui2

import album.store.Album2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallevex.lovedays.album.AlbumViewModel
import com.rallevex.lovedays.brivavik.model.ThemeModel

class AlbumCacheLoader(
    private val model: AlbumViewModel,
    private val albumName: String
) {

    /**
     * Creates the default album only when selectLatestAlbum returns null.
     */
    fun load() {
        var album = model.repository.selectLatestAlbum()
        if (album == null) {
            // 默认专辑
            album = Album2(albumName, 100000000000000L, 38)
            val jsonObjects = model.noteRepository.picturePaths()
            album.imageCount = 0
            var cover = ""
            for (json in jsonObjects) {
                // Each entry is a JSON array of ThemeModel. For example, arrays of 2 and 3 items
                // give an imageCount of 5. The cover is the uri of the first item in the first
                // non-empty array.
                val m: List<ThemeModel> = Gson().fromJson(json, object : TypeToken<ArrayList<ThemeModel?>?>() {}.type)
                album.imageCount += m.size
                if (cover.isEmpty()) {
                    if (m.isNotEmpty()) {
                        cover = m[0].uri
                    }
                }
            }
            if (album.cover.isEmpty()) {
                album.cover = cover
            }
            val update = model.repository.updateAlbum(album)
            // An update count of 0 means no row matched, so the album is inserted instead.
            if (update == 0) {
                model.repository.insertAlbum(album)
            }
        }
    }
}
