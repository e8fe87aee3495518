package notes;

/**
 * The fragment component as NoteFragment's injection sees it; it has nothing to inject by method.
 */
public interface NoteFragmentGeneratedInjector {
}
