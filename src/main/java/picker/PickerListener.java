package picker;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Callbacks of the picker layout managers; each may be left null.
 */
public class PickerListener {
    /** The item view that came within half an item of the centre. */
    public Function1<View, Unit> onSelected;
    /** The selected item view that moved more than half an item away from the centre. */
    public Function1<View, Unit> onDeselected;
    /** The item view and its position, when it sits exactly on the centre. */
    public Function2<View, Integer, Unit> onCentered;
    /** The item view and its position, when the wheel settles a new item on the middle. */
    public Function2<View, Integer, Unit> onItemSelected;
}
