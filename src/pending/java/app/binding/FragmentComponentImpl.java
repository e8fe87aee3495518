package app.binding;

import app.album.ui.AlbumFragmentInjector;
import app.checklist.CheckedInFragmentInjector;
import app.checklist.ChecklistFragmentInjector;
import app.dialog.DialogFragmentInjector;
import app.event.EventFragmentInjector;
import app.event.EventListFragmentInjector;
import app.brivavik.FontSizeFragmentInjector;
import app.brivavik.BrivaVikFragmentInjector;
import app.media.preview.MediaPreviewFragmentInjector;
import app.media.preview.MediaVideoFragmentInjector;
import app.note.ui.NoteFragmentInjector;

/**
 * Declares no methods and keeps only the view-model component it was built from; that component
 * exposes the singleton and retained components.
 */
public final class FragmentComponentImpl implements AlbumFragmentInjector, ChecklistFragmentInjector, CheckedInFragmentInjector, EventFragmentInjector, EventListFragmentInjector, BrivaVikFragmentInjector, FontSizeFragmentInjector, MediaPreviewFragmentInjector, MediaVideoFragmentInjector, NoteFragmentInjector, DialogFragmentInjector, p5.b_2, r5.a_2 {
    public final ViewModelComponentImpl viewModelComponent;

    public FragmentComponentImpl(ViewModelComponentImpl viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }
}
