package callback;

/**
 * A data-binding class that handles the clicks of its views; sourceId tells which view's
 * ClickListener fired.
 */
public interface ClickHandler {
    void handleClick(int sourceId);
}
