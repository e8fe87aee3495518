package viewmodel;

/**
 * The activity component as the ui.activity.album AlbumActivity's injection sees it; it has nothing to inject by method.
 */
public interface AlbumViewComponent {
}
