package o4;

/**
 * A font span of the note editor that remembers which font path it draws.
 */
public interface FontPathSpan {
    String getPath();

    /** True when this span draws the font the holder names. */
    boolean matches(FontPathHolder font);
}
