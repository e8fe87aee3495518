package diff

/**
 * Mutable one-value box. Lists of these let a value be shifted between slots (for example to move
 * an album cover to the head of its group) before the values are unwrapped again.
 */
class ValueItem(var payload: Any?)
