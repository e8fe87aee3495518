package permission.state

/**
 * Result of a permission rationale dialog; DONE1 is the confirming button. It is the same result
 * every CustomAlertDialog reports (ItemAction), so the rationale callbacks read it as such.
 */
typealias PermissionStatus = com.rallevex.utils.adapter.ItemAction
