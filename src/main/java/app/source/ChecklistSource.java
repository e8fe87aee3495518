package app.source;

/**
 * The source a ListHolder pairs with its items; the code names the type only and calls no member
 * of it.
 */
public interface ChecklistSource {
}
