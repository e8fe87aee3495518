package permission.request

/**
 * Handlers of one permission request: [onAllGranted] when every permission is granted (or the
 * rationale is confirmed), [onDenied] with the denied permissions.
 */
class PermissionCallbacks {
    var onAllGranted: ((Any?) -> Any?)? = null
    var onDenied: ((Any?) -> Any?)? = null
}
