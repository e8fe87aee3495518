/*
 * Shows one string per row through data binding, taking the text out of the ValueDiffItem wrapper
 * that bind receives.
 */
package com.rallevex.lovedays.anniversary;

import android.view.View;

import com.rallevex.lovedays.databinding.ItemTimePickerBinding;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.binding.BindingInitializer;

import kotlin.LazyKt;

import app.diff.ValueDiffItem;

import kotlin.Lazy;

public final class TimePickerViewHolder extends CommonViewHolder<String> {
  /**
   * Lazy, so the binding object is first created when bind asks for it rather than in the
   * constructor.
   */
  public final Lazy binding = LazyKt.lazy(new BindingInitializer(this, 9));

  public TimePickerViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public final void bind(int mode, int position, Object item) {
    ValueDiffItem diffItem = (ValueDiffItem) item;
    ((ItemTimePickerBinding) binding.getValue()).setText((String) diffItem.value);
    ((ItemTimePickerBinding) binding.getValue()).executePendingBindings();
  }
}
