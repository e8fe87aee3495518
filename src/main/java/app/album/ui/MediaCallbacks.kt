package app.album.ui

import com.rallevex.lovedays.media.model.MediaModel

/**
 * The functions a MediaAdapter calls for its cells. MediaFragment fills them (through
 * MediaFragmentAction kind 1) before the adapter hands them to its holders and click handlers.
 */
class MediaCallbacks {
    /** Called with the item and its position after it became selected. */
    @JvmField var onSelected: ((MediaModel, Int) -> Any?)? = null

    /** Called with the item and its position after it became deselected. */
    @JvmField var onDeselected: ((MediaModel, Int) -> Any?)? = null

    /** Gives the 1-based selection number of an item, 0 when it is not selected. */
    @JvmField var positionOf: ((Any?) -> Any?)? = null

    /** Gives how many items count as already selected before this screen. */
    @JvmField var selectedCount: (() -> Any?)? = null

    /** Returns true while one more item may be selected. */
    @JvmField var canSelect: (() -> Any?)? = null

    /** Opens the camera; used by the camera cell at position 0. */
    @JvmField var onCameraClick: (() -> Any?)? = null

    /** Called first on a tap; a true result consumes the tap (single-select mode). */
    @JvmField var interceptClick: ((MediaModel, Int) -> Any?)? = null
}
