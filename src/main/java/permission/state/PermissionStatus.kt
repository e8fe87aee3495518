package permission.state

/**
 * Result of a permission rationale dialog; DONE1 is the confirming button.
 */
enum class PermissionStatus {
    DONE1
}
