package app.album.ui2;

/**
 * The activity component as AlbumSelectActivity's injection sees it; it has nothing to inject by method.
 */
public interface AlbumSelectComponent {
}
