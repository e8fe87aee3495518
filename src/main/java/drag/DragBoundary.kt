package drag

/**
 * Which end of a draggable list holds a fixed item that can be neither dragged nor replaced.
 */
enum class DragBoundary {
    FIRST,
    LAST
}
