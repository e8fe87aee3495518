/*
 * Holds one background choice: its uri and a mutable selected flag. equals and hashCode both cover
 * uri and selected, so toggling selected changes the hash. An instance must not be toggled while
 * it is stored as a hash key.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class EventBackgroundModel {

    public final String uri;
    public boolean selected;

    public EventBackgroundModel(String uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventBackgroundModel)) {
            return false;
        }
        EventBackgroundModel eventBackgroundModel = (EventBackgroundModel) other;
        if (!Intrinsics.areEqual(this.uri, eventBackgroundModel.uri)) {
            return false;
        }
        return this.selected == eventBackgroundModel.selected;
    }

    @Override
    public final int hashCode() {
        // The boolean part uses 1231 for true and 1237 for false, as Boolean.hashCode does. A null
        // uri makes this throw.
        return this.uri.hashCode() * 31 + (this.selected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "EventBackgroundModel(uri=" + this.uri + ", selected=" + this.selected + ")";
    }
}
