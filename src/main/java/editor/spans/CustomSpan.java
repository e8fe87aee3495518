package editor.spans;

/**
 * Marks a span that stands for an embedded object on a zero-width-space placeholder; alignment
 * is not changed in a paragraph that holds one, and the placeholder is deleted with it.
 */
public interface CustomSpan {
}
