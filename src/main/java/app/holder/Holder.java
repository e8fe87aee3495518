package app.holder;

/**
 * Marks a holder of one fixed value, as ValueHolder is; the code calls no member of it.
 */
public interface Holder {
}
