package editor.spans;

import android.text.Layout;

import com.rallevex.lovedays.R;

/**
 * The paragraph alignments of the note editor's toolbar: the view that picks each one, its normal
 * and selected icons, the analytics label and the Layout.Alignment it applies. The new-note layout
 * pins three alignment views (view_1fd, view_1fc, view_1fe in layout order).
 */
public enum NoteAlignmentType {
    NORMAL(R.id.view_1fd, R.drawable.ic_align_normal, R.drawable.ic_align_normal_selected, Layout.Alignment.ALIGN_NORMAL),
    CENTER(R.id.view_1fc, R.drawable.ic_align_center, R.drawable.ic_align_center_selected, Layout.Alignment.ALIGN_CENTER),
    OPPOSITE(R.id.view_1fe, R.drawable.ic_align_opposite, R.drawable.ic_align_opposite_selected, Layout.Alignment.ALIGN_OPPOSITE);

    public final int viewId;
    public final int iconRes;
    public final int selectedIconRes;
    public final String parameterName;
    public final Layout.Alignment alignment;

    NoteAlignmentType(int viewId, int iconRes, int selectedIconRes, Layout.Alignment alignment) {
        this.viewId = viewId;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.parameterName = name();
        this.alignment = alignment;
    }
}
