package expression;

import com.rallevex.lovedays.R;

/**
 * The mood of a diary entry (notes.mood holds its ordinal). LAUGH is the default.
 * The expression dialog's layout pins six mood views (view_227 .. view_22c, in layout order), so
 * there are six moods; the names of all but the default are not in the tree and go by position.
 */
public enum ContentStyle {
    LAUGH(new StyleInfo(R.drawable.ic_mood_laugh, R.id.view_227)),
    MOOD_2(new StyleInfo(R.drawable.ic_mood_2, R.id.view_228)),
    MOOD_3(new StyleInfo(R.drawable.ic_mood_3, R.id.view_229)),
    MOOD_4(new StyleInfo(R.drawable.ic_mood_4, R.id.view_22a)),
    MOOD_5(new StyleInfo(R.drawable.ic_mood_5, R.id.view_22b)),
    MOOD_6(new StyleInfo(R.drawable.ic_mood_6, R.id.view_22c));

    public final StyleInfo info;

    ContentStyle(StyleInfo info) {
        this.info = info;
    }
}
