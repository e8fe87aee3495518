/*
 * Row holder for anniversary entries; bind receives its item wrapped in a ValueDiffItem, the same
 * wrapper the time-picker rows and the checklist lists in this code pass around.
 */
package com.rallevex.lovedays.anniversary;

import android.view.View;

import com.rallevex.utils.adapter.CommonViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.diff.ValueDiffItem;

import anniversary.AnniversaryItem;

public final class AnniversaryViewHolder extends CommonViewHolder<AnniversaryItem> {
  public static final int DEFAULT_TYPE = 0;

  public AnniversaryViewHolder(View itemView) {
    super(itemView);
    // No callback is ever passed in, so this check always fails.
    Intrinsics.checkNotNullParameter(null, "callback");
    throw null;
  }

  @Override
  public final void bind(int mode, int position, Object item) {
    // An argument that is not a ValueDiffItem fails this cast with a ClassCastException before
    // anything else in bind runs.
    ValueDiffItem diffItem = (ValueDiffItem) item;
    throw null;
  }
}
