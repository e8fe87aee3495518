package picker;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Styles of picker rows: the row on the middle is marked selected (its selector drawables and
 * colour lists show the selected state), a row that leaves the middle goes back to the plain label.
 */
public final class ItemStateFormatter implements Function1<View, Unit> {
    public static final ItemStateFormatter labelFormatter = new ItemStateFormatter(false);
    public static final ItemStateFormatter selectedFormatter = new ItemStateFormatter(true);

    private final boolean selected;

    private ItemStateFormatter(boolean selected) {
        this.selected = selected;
    }

    @Override
    public Unit invoke(View view) {
        view.setSelected(selected);
        return Unit.INSTANCE;
    }
}
