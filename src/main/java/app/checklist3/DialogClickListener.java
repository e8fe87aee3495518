/*
 * Handles view clicks by switching on kind. Branches 1 and default each read one static field
 * before returning, branches 0 and 2 return at once, and no branch changes state here.
 */
package app.checklist3;

import android.view.View;

import com.rallevex.lovedays.note.NoteFragment;
import com.rallevex.utils.dialog.TopShowDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                int noteValue = NoteFragment.initialTab;
                return;
            case 2:
                return;
            default:
                int topShowValue = TopShowDialog.NO_VALUE;
                return;
        }
    }
}
