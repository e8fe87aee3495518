package callback;

import kotlin.jvm.functions.Function1;

/**
 * Handlers of one PermissionUtilsFragment request; each stays null until the caller assigns it.
 */
public final class PermissionCallbacks {
    /** Called (with false) when every requested permission was granted. */
    public Function1 onAllGranted;
    /** Called with the denied permissions that can still be asked again (a String[]). */
    public Function1 onPermissionDenied;
    /** Called with the permissions refused for good (a String[]), when none can be asked again. */
    public Function1 onRationaleNeeded;
}
