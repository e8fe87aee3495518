package editor.spans;

import com.rallevex.lovedays.R;

/**
 * The text colours of the note editor's toolbar: the view that picks each one, its normal and
 * selected icons, the analytics label and the colour (value) the colour styler applies. Only the
 * styler's default, opaque black, is known; the new-note layout pins nine more colour views
 * (view_20d .. view_216) whose colours are not in the tree.
 */
public enum NoteTextStyle {
    BLACK(R.id.view_215, R.drawable.ic_text_color_black, R.drawable.ic_text_color_black_selected, -16777216);

    public final int viewId;
    public final int iconRes;
    public final int selectedIconRes;
    public final String parameterName;
    public final int value;

    NoteTextStyle(int viewId, int iconRes, int selectedIconRes, int value) {
        this.viewId = viewId;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.parameterName = name();
        this.value = value;
    }
}
