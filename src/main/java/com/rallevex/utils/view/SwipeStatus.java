/*
 * A value object for one swipe row, holding its adapter position, its view holder, and the X
 * translations of its content and menu. equals, hashCode and toString cover all four fields. The
 * constructor starts the position and both translations at zero.
 */
package com.rallevex.utils.view;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeStatus {

    public int position;

    public SwipeRecyclerview.SwipeViewHolder holder;

    public SwipeStatus(SwipeRecyclerview.SwipeViewHolder holder) {
        super();
        this.position = 0;
        this.holder = holder;
        this.contentTranslationX = 0.0F;
        this.menuTranslationX = 0.0F;
    }

    public float contentTranslationX;

    public float menuTranslationX;

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SwipeStatus)) {
            return false;
        } else {
            SwipeStatus status = (SwipeStatus)other;
            if (this.position != status.position) {
                return false;
            } else if (!Intrinsics.areEqual(this.holder, status.holder)) {
                return false;
            } else if (Float.compare(this.contentTranslationX, status.contentTranslationX) != 0) {
                return false;
            } else {
                return Float.compare(this.menuTranslationX, status.menuTranslationX) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.position * 31;
        // hashCode calls holder.hashCode() directly, so it needs a non-null holder, while equals
        // accepts null holders through Intrinsics.areEqual. All fields are mutable, so changing
        // one while the object sits in a hash-based collection changes its hash.
        result = (result + this.holder.hashCode()) * 31;
        result = (result + Float.floatToIntBits(this.contentTranslationX)) * 31;
        return result + Float.floatToIntBits(this.menuTranslationX);
    }

    @Override
    public final String toString() {
        return "Status(position=" + this.position + ", holder=" + this.holder + ", contentTranslationX=" + this.contentTranslationX + ", menuTranslationX=" + this.menuTranslationX + ")";
    }



}
