/*
 * Stand-in for room-paging's LimitOffsetPagingSource (room-paging is served here only at 2.8.x,
 * which needs room-runtime 2.8, while the build uses 2.6.1): pages a Room query with LIMIT/OFFSET
 * over the served Room and paging 3 APIs. The row count is read once, on the first load; a change
 * to one of the observed tables invalidates the source.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Subclasses supply convertRows, and every load runs on the database's query executor, wraps the
 * source SQL in a COUNT or LIMIT/OFFSET subquery, and returns a Page whose keys are row offsets.
 * The first load registers the table observer and, inside one transaction, stores the count that
 * later loads reuse. Those later loads refresh the invalidation tracker after querying and answer
 * Invalid once the source is invalidated.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val itemCount = AtomicInteger(INITIAL_ITEM_COUNT)

    private val registered = AtomicBoolean(false)

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            if (itemCount.get() == INITIAL_ITEM_COUNT) {
                // The first page and the count it is measured against come from one transaction.
                db.beginTransaction()
                try {
                    val count = queryItemCount()
                    itemCount.set(count)
                    val page = queryPage(params, count)
                    db.setTransactionSuccessful()
                    page
                } finally {
                    db.endTransaction()
                }
            } else {
                val page = queryPage(params, itemCount.get())
                db.invalidationTracker.refreshVersionsSync()
                if (invalid) LoadResult.Invalid() else page
            }
        }

    /** Turns the rows of one page into values. */
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override val jumpingSupported: Boolean
        get() = true

    private fun queryItemCount(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun queryPage(params: LoadParams<Int>, count: Int): LoadResult<Int, Value> {
        val key = params.key ?: 0
        val limit = when (params) {
            is LoadParams.Prepend -> if (key < params.loadSize) key else params.loadSize
            else -> params.loadSize
        }
        val offset = when (params) {
            is LoadParams.Prepend -> if (key < params.loadSize) 0 else key - params.loadSize
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
        }
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset",
            sourceQuery.argCount
        )
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query)
        val data = try {
            convertRows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
        val nextPosToLoad = offset + data.size
        val nextKey = if (data.isEmpty() || data.size < limit || nextPosToLoad >= count) null else nextPosToLoad
        val prevKey = if (offset <= 0 || data.isEmpty()) null else offset
        return LoadResult.Page(data, prevKey, nextKey, offset, maxOf(0, count - nextPosToLoad))
    }

    private companion object {
        const val INITIAL_ITEM_COUNT = -1
    }
}
