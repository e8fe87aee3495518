/*
 * Wraps one DrariNexDaoHolder in a public final field set at construction.
 */
package app.drarinex.data;

public final class DaoHolderRef {
    public final DrariNexDaoHolder holder;

    public DaoHolderRef(DrariNexDaoHolder holder) {
        this.holder = holder;
    }
}
