package expression;

/**
 * What a mood or weather style shows: its icon and the view that picks it in the expression dialog.
 */
public final class StyleInfo {
    public final int iconRes;
    public final int viewId;

    public StyleInfo(int iconRes, int viewId) {
        this.iconRes = iconRes;
        this.viewId = viewId;
    }
}
