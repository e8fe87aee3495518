/*
 * Holds a static table from integer binding variable ids to their names, filled once when the
 * class is initialized.
 */
package app.binding;

import android.util.SparseArray;

/**
 * 变量名集合
 */
public abstract class BindingVariableNames {

    /**
     * Ids run from 0 to 19 with no gaps, which matches the capacity of 20. An id outside that
     * range has no entry, so SparseArray.get returns null for it.
     */
    public static final SparseArray idToName = new SparseArray<>(20);

    static {
        idToName.put(0, "_all");
        idToName.put(1, "album");
        idToName.put(2, "anniversary");
        idToName.put(3, "background");
        idToName.put(4, "event");
        idToName.put(5, "font");
        idToName.put(6, "fontColor");
        idToName.put(7, "isEditing");
        idToName.put(8, "item");
        idToName.put(9, "drariNexViewModel");
        idToName.put(10, "media");
        idToName.put(11, "model");
        idToName.put(12, "note");
        idToName.put(13, "selected");
        idToName.put(14, "size");
        idToName.put(15, "text");
        idToName.put(16, "theme");
        idToName.put(17, "time");
        // Ids 18 and 19 keep "viewModel" and "viewmodel" as two separate names.
        idToName.put(18, "viewModel");
        idToName.put(19, "viewmodel");
    }
}
