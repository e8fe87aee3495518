/*
 * Supplies the list adapter for anniversary items, returning one fixed layout resource for every
 * view type that the shared CommonListAdapter base asks about.
 */
package com.rallevex.lovedays.anniversary;

import android.view.View;

import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import anniversary.AnniversaryItem;

public final class AnniversaryAdapter extends CommonListAdapter<AnniversaryItem> {
  @Override
  public final BaseViewHolder createViewHolder(int viewType, View view) {
    new AnniversaryViewHolder(view);
    throw null;
  }

  @Override
  public final int getLayoutResId(int viewType) {
    return 2131558553;
  }
}
