package com.rallevex.utils.adapter;

/**
 * What happened to a list item, passed to an adapter's item listener with the item and its
 * position, and the choice handed back by the bottom choice dialog. Some callers branch on the
 * ordinal (2 renames, 3 sets the cover, 4 deletes), so keep EDIT, COVER and DELETE at 2, 3, 4.
 */
public enum ItemAction {
    CLICK,
    MORM,
    EDIT,
    COVER,
    DELETE,
    DONE1,
    IMAGE,
    VIDEO,
    SELECTED,
    /** The negative button of a CustomAlertDialog (DONE1 is the positive one). */
    CANCEL;

    /**
     * The row click as the item listeners read it: the adapters report CLICK and the listeners
     * (ActionHandler kinds 1 and 6) test PREVIEW, so both names are the same action.
     */
    public static final ItemAction PREVIEW = CLICK;

    /** The row's "more" button: the adapters report MORM and the listeners test ACTION. */
    public static final ItemAction ACTION = MORM;
}
