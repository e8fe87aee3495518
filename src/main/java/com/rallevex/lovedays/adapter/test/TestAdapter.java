/*
 * Adapts a list of strings to rows: every view type inflates item_test, each row is wrapped in a
 * TestViewHolder, and binding is left to the base class.
 */
package com.rallevex.lovedays.adapter.test;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

public final class TestAdapter extends CommonListAdapter<String> {

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_test;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View view) {
        return new TestViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
