package app.album.ui2

import album.store.Album2
import album.store.AlbumFile
import app.media.model.AlbumModel
import app.media.model.FileModel
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.model.MediaType

/*
 * Converters between the album tables' rows (Album2 in `albums`, AlbumFile in `afiles`) and the
 * models the album screens use. AlbumFile.mediaType holds the MediaType ordinal.
 */

/** The afiles row for this file; selection, position, cover and cache flags are not stored. */
fun FileModel.toAlbumFile(): AlbumFile =
    AlbumFile(uri, createTime, addTime, modifyTime, mediaType.ordinal, duration, size, deleted, albumId, id)

/** A new afiles row in album albumId for a picked media; added and modified now. */
fun MediaModel.toAlbumFile(albumId: Long, id: Long): AlbumFile = System.currentTimeMillis().let {
    AlbumFile(uri, createTime, it, it, mediaType.ordinal, duration, size, false, albumId, id)
}

/** The model of an afiles row, with every screen-only flag cleared. */
fun AlbumFile.toFileModel(): FileModel =
    FileModel(uri, createTime, addTime, modifyTime, MediaType.values()[mediaType], duration, size, deleted,
        albumId, id, false, false, 0, false)

/** The albums row for this album; isDiskCache is not stored. */
fun AlbumModel.toAlbum2(): Album2 =
    Album2(name, describe, cover, coverId, createTime, modifyTime, imageCount, videoCount, deleted, id)

/** The model of an albums row, with isDiskCache false. */
fun Album2.toAlbumModel(): AlbumModel =
    AlbumModel(name, describe, cover, coverId, createTime, modifyTime, imageCount, videoCount, deleted, id, false)

/** Paging map step: each Album2 row of the album list becomes an AlbumModel. */
class AlbumMapper : suspend (Any) -> Any {
    override suspend fun invoke(item: Any): Any = (item as Album2).toAlbumModel()
}
