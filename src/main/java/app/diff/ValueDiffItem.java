/*
 * Wraps any value, including null, for list diffing. Contents match when the wrapped values are
 * equal. Items match only when the wrapper objects are equal.
 */
package app.diff;

import kotlin.jvm.internal.Intrinsics;

public final class ValueDiffItem implements DiffComparable {
    public final Object value;

    public ValueDiffItem(Object value) {
        this.value = value;
    }

    @Override // app.diff.DiffComparable
    public boolean areContentsTheSame(DiffComparable oldItem, DiffComparable newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Both arguments must be ValueDiffItem, or the casts throw ClassCastException.
        ValueDiffItem oldValueItem = (ValueDiffItem) oldItem;
        Object newValue = ((ValueDiffItem) newItem).value;
        return Intrinsics.areEqual(oldValueItem.value, newValue);
    }

    @Override // app.diff.DiffComparable
    public boolean areItemsTheSame(DiffComparable oldItem, DiffComparable newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        // There is no equals override here, so this compares references: separate wrappers of
        // equal values are different items.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
