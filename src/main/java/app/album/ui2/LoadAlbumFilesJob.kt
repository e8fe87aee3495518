/*
 * Splits the view model's afiles list into items that are already in a given album and items that
 * are not. It reads the afiles rows whose albumId equals selectState.id, newest createTime first,
 * and maps each row to an AlbumFile. An item counts as selected when any row has the same uri. The
 * query runs synchronously on the calling thread; only the final callback switches to the main
 * dispatcher.
 */
package app.album.ui2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.rallevex.lovedays.album.AlbumSelectViewModel
import album.store.AlbumFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.model.AlbumModel
import app.media.model.FileModel

class LoadAlbumFilesJob(
    private val model: AlbumSelectViewModel,
    private val selectState: AlbumModel,
    private val onResult: (selectedList: MutableList<FileModel>, unSelectList: MutableList<FileModel>) -> Unit,
) {

    suspend operator fun invoke() {
        val selectedList = mutableListOf<FileModel>()
        val unSelectList = mutableListOf<FileModel>()
        // 查询该相册下的全部文件
        val dao = model.afileRepository.daoHolder
        // The statement comes from Room's pool with one bind slot and must be released, which the
        // finally block does.
        val query = RoomSQLiteQuery.acquire("select * from afiles where albumId=? order by createTime desc", 1)
        query.bindLong(1, selectState.id)
        val db = dao.database
        // Throws if this thread is inside a suspending Room transaction.
        db.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(db, query, false, null)
        val dbFiles = try {
            // Column positions are looked up once by name. A missing column throws
            // IllegalArgumentException before any row is read.
            val uriIndex = getColumnIndexOrThrow(cursor, "uri")
            val createTimeIndex = getColumnIndexOrThrow(cursor, "createTime")
            val addTimeIndex = getColumnIndexOrThrow(cursor, "addTime")
            val modifyTimeIndex = getColumnIndexOrThrow(cursor, "modifyTime")
            val mediaTypeIndex = getColumnIndexOrThrow(cursor, "mediaType")
            val durationIndex = getColumnIndexOrThrow(cursor, "duration")
            val sizeIndex = getColumnIndexOrThrow(cursor, "size")
            val deletedIndex = getColumnIndexOrThrow(cursor, "deleted")
            val albumIdIndex = getColumnIndexOrThrow(cursor, "albumId")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            // Presized to the row count. An album with no rows yields an empty list, so every item
            // lands in unSelectList.
            val files = ArrayList<AlbumFile>(cursor.count)
            while (cursor.moveToNext()) {
                files.add(
                    AlbumFile(
                        if (cursor.isNull(uriIndex)) null else cursor.getString(uriIndex),
                        cursor.getLong(createTimeIndex),
                        cursor.getLong(addTimeIndex),
                        cursor.getLong(modifyTimeIndex),
                        cursor.getInt(mediaTypeIndex),
                        cursor.getLong(durationIndex),
                        cursor.getLong(sizeIndex),
                        cursor.getInt(deletedIndex) != 0,
                        cursor.getLong(albumIdIndex),
                        cursor.getLong(idIndex),
                    )
                )
            }
            files
        } finally {
            // Closing the cursor and releasing the statement also run when a column lookup or a
            // row read throws.
            cursor.close()
            query.release()
        }
        // Throws if model.afiles is null. Each item is checked against every stored file, so the
        // cost is files × stored rows.
        @Suppress("UNCHECKED_CAST")
        for (item in (model.afiles!! as List<FileModel>)) {
            var isSelected = false
            for (file in dbFiles) {
                // The match is on uri alone, so a null stored uri matches only an item whose uri
                // is also null. Scanning continues after a hit.
                if (file.uri == item.uri) {
                    isSelected = true
                }
            }
            // Each item goes to exactly one list, in afiles order. For example, afiles [a, b, c]
            // with stored uris {b} gives selected [b] and unselected [a, c].
            if (isSelected) {
                selectedList.add(item)
            } else {
                unSelectList.add(item)
            }
        }
        // Dispatchers.Main.immediate runs the callback without a re-dispatch when already on the
        // main thread.
        withContext(Dispatchers.Main.immediate) {
            onResult(selectedList, unSelectList)
        }
    }
}
