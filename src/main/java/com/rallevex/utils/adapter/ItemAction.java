package com.rallevex.utils.adapter;

/**
 * What happened to a list item, passed to an adapter's item listener with the item and its
 * position.
 */
public enum ItemAction {
    CLICK,
    SELECTED
}
