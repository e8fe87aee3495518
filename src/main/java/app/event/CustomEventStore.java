/*
 * Keeps one in-memory flag per element of AppConstants.EVENT_SLOTS, all false at class load. Set
 * flags are mirrored into SharedPreferences under keys "custom_event_<index>". prefs must be
 * assigned before setCustomEventFlag has any effect.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import app.permission.AppConstants;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CustomEventStore {

    public static SharedPreferences prefs;

    public static final ArrayList flags;

    static {
        // One flag per event slot, all initially unset
        Iterable eventSlots = (Iterable) AppConstants.EVENT_SLOTS;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventSlots, 10));
        Iterator it = eventSlots.iterator();
        while (it.hasNext()) {
            ((Number) it.next()).intValue();
            arrayList.add(Boolean.FALSE);
        }
        flags = new ArrayList(CollectionsKt.toList(arrayList));
    }

    /**
     * With prefs null the call does nothing, not even to the in-memory flag. index is cast to int;
     * a value outside the flags range throws from set before apply runs, so the preference write
     * is dropped too.
     */
    public static void setCustomEventFlag(long index) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("custom_event_" + index, true);
            flags.set((int) index, Boolean.TRUE);
            editor.apply();
        }
    }
}
