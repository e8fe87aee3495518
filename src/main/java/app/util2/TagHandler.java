package app.util2;

/**
 * Told of each list tag (ol, ul, li) met while HTML text is read: whether it opens or closes, and
 * its name.
 */
public interface TagHandler {
    void handleListTag(boolean opening, String tag);
}
