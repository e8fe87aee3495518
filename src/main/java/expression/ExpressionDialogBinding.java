package expression;

import com.rallevex.utils.adapter.ItemAction;

/**
 * What the expression dialog hands its callback: the mood (expression) and weather (mood) it
 * holds, and the action that was clicked.
 */
public final class ExpressionDialogBinding {
    public final ContentStyle expression;
    public final FooterStyle mood;
    public final ItemAction clicked;

    public ExpressionDialogBinding(ContentStyle expression, FooterStyle mood, ItemAction clicked) {
        this.expression = expression;
        this.mood = mood;
        this.clicked = clicked;
    }
}
