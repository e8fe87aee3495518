package app.note.ui;

/**
 * The activity component as NoteShareActivity's injection sees it; it has nothing to inject by method.
 */
public interface NoteShareComponent {
}
