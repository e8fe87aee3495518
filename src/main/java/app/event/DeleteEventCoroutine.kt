/*
 * Writes an event's background, or SQL NULL, into its row in one transaction, using a shared
 * prepared statement. The statement is released in finally, so it goes back even when the update
 * throws.
 */
package app.event

import com.rallevex.lovedays.event.EventViewModel

internal suspend fun deleteEventCoroutine(event: EventModel, model: EventViewModel) {
	val dao = model.repository.dao
	val id = event.id
	val background = event.background
	val db = dao.database
	db.assertNotSuspendingTransaction()
	val statement = dao.setBackgroundStatement.acquire()
	if (background == null) {
		statement.bindNull(1)
	} else {
		statement.bindString(1, background)
	}
	statement.bindLong(2, id)
	db.beginTransaction()
	try {
		statement.executeUpdateDelete()
		db.setTransactionSuccessful()
	} finally {
		db.endTransaction()
		dao.setBackgroundStatement.release(statement)
	}
    Unit
}
