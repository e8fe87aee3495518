package app.album.ui2;

/**
 * The activity component as AFileActivity's injection sees it; it has nothing to inject by method.
 */
public interface BottomSheetDraggableListener {
}
