package app.note.ui;

/**
 * The activity component as NewNoteActivity's injection sees it; it has nothing to inject by method.
 */
public interface NewNoteComponent {
}
