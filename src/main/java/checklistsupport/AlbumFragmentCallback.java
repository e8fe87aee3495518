package checklistsupport;

/**
 * The fragment component as ChecklistFragment's injection sees it; it has nothing to inject by method.
 */
public interface AlbumFragmentCallback {
}
