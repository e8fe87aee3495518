package app.note.ui;

/**
 * The activity component as NoteDetailActivity's injection sees it; it has nothing to inject by method.
 */
public interface NoteDetailComponent {
}
