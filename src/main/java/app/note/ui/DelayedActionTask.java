/*
 * Timer task whose action chooses how the target is treated: action 0 casts it to NewNoteActivity,
 * and any other value reloads a NoteFragment's view model. run executes on the java.util.Timer
 * thread, not on the main thread.
 */
package app.note.ui;

import android.app.Activity;

import com.rallevex.lovedays.note.NewNoteActivity;
import com.rallevex.lovedays.note.NoteFragment;

import java.util.TimerTask;

public final class DelayedActionTask extends TimerTask {
    public final int action;
    public final Object target;

    public DelayedActionTask(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Activity activity = (NewNoteActivity) this.target;
                return;
            default:
                NoteFragment fragment = (NoteFragment) this.target;
                int initialTab = NoteFragment.initialTab;
                // Reloads using the year and month already held in the page state.
                fragment.getViewModel().load(fragment.getViewModel().getPageState().year, fragment.getViewModel().getPageState().month);
                return;
        }
    }
}
