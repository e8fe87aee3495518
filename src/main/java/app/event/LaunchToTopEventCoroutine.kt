/*
 * Runs the pin update in one transaction through a shared prepared statement, binding the pin
 * state, the timestamp and the id in the statement's parameter order.
 */
package app.event

import com.rallevex.lovedays.event.EventViewModel

// Flips the event's pinned flag and stores the time of the change.
internal suspend fun launchToTopEventCoroutine(event: EventModel, model: EventViewModel) {
	val dao = model.repository.dao
	val id = event.id
	val top = if (!event.toTop) 1 else 0
	val currentTimeMillis = System.currentTimeMillis()
	val db = dao.database
	db.assertNotSuspendingTransaction()
	val statement = dao.setTopStatement.acquire()
	statement.bindLong(1, top.toLong())
	statement.bindLong(2, currentTimeMillis)
	statement.bindLong(3, id)
	db.beginTransaction()
	try {
		statement.executeUpdateDelete()
		db.setTransactionSuccessful()
	} finally {
		db.endTransaction()
		// The release sits in finally, so the statement is returned even if the update or the
		// transaction throws.
		dao.setTopStatement.release(statement)
	}
	Unit
}
