/*
 * Pairs a checklist source with a mutable list of strings that starts out holding the single item
 * passed to the constructor.
 */
package app.cache;

import java.util.ArrayList;

import app.source.ChecklistSource;

public final class ListHolder {
    public final ChecklistSource source;
    public final ArrayList<String> items = new ArrayList<>();

    public ListHolder(ChecklistSource source, String item) {
        this.source = source;

        items.add(item);
    }
}
