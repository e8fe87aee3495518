package observer;

/**
 * Told when the selection of the note's rich-text box moves (WMEditText.setOnSelectionChanged).
 */
public interface KeyboardObserver {
    void onSelectionChanged(int selStart, int selEnd);
}
