package albumui;

/**
 * The fragment component as AlbumFragment's injection sees it; it has nothing to inject by method.
 */
public interface AlbumFragmentInjector {
}
