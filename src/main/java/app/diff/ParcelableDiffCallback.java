/*
 * Wraps a Parcelable so it can take part in a list diff. Both checks compare their two arguments
 * and ignore the receiver: contents match when the wrapped payloads are equal, and items match
 * when the wrappers themselves are equal.
 */
package app.diff;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelableDiffCallback implements DiffComparable {
    public Object payload;

    public ParcelableDiffCallback(Parcelable payload) {
        this.payload = payload;
    }

    @Override // app.diff.DiffComparable
    public boolean areContentsTheSame(DiffComparable oldItem, DiffComparable newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Both arguments must be ParcelableDiffCallback instances, or these casts throw
        // ClassCastException. areEqual also counts two null payloads as equal.
        ParcelableDiffCallback oldValueItem = (ParcelableDiffCallback) oldItem;
        ParcelableDiffCallback newValueItem = (ParcelableDiffCallback) newItem;
        return Intrinsics.areEqual(oldValueItem.payload, newValueItem.payload);
    }

    @Override // app.diff.DiffComparable
    public boolean areItemsTheSame(DiffComparable oldItem, DiffComparable newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        // This final class does not override equals, so this is reference identity: two wrappers
        // of one payload are different items.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
