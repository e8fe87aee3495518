/*
 * Inserts one list item through ListItemDao's insert adapter inside its own transaction and
 * returns the new row id. If the insert throws, setTransactionSuccessful is skipped, so
 * endTransaction rolls the write back.
 */
package app.checklist2;

public final class ListItemInserter {
    public final ListItemDao dao;

    public ListItemInserter(ListItemDao dao) {
        this.dao = dao;
    }

    public final long insert(ListItem listItem) {
        this.dao.database.assertNotSuspendingTransaction();
        this.dao.database.beginTransaction();
        try {
            long rowId = this.dao.insertAdapter.insertAndReturnId(listItem);
            this.dao.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
