package checklistsupport;

/**
 * The fragment component as CheckedInDialog's injection sees it; it has nothing to inject by method.
 */
public interface CheckedInDialogEntryPoint {
}
