/*
 * Updates one checklist through ChecklistDao's update adapter, inside a transaction that commits
 * only if the update returns normally. It returns the int the adapter gives back.
 */
package app.checklist2;

public final class ChecklistRemover {
    public final ChecklistDao dao;

    public ChecklistRemover(ChecklistDao dao) {
        this.dao = dao;
    }

    public final int update(Checklist checklist) {
        this.dao.database.assertNotSuspendingTransaction();
        this.dao.database.beginTransaction();
        try {
            int handle = this.dao.updateAdapter.handle(checklist);
            this.dao.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
