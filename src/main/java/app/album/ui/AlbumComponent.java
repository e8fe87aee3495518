package app.album.ui;

/**
 * The activity component as the media AlbumActivity's injection sees it; it has nothing to inject by method.
 */
public interface AlbumComponent {
}
