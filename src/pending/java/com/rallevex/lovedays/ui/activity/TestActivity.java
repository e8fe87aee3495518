package com.rallevex.lovedays.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.adapter.test.TestAdapter;
import com.rallevex.lovedays.ui.widget.TimePickerLayoutManager;

import java.util.ArrayList;

import collections.CollectionUtils;

import app.diff.ValueDiffItem;

import ranges.IntegerProgression;
import ranges.IntegerProgressionIterator;
import ranges.IntegerRange;

/**
 * Shows the items produced by the range below in a RecyclerView that uses TimePickerLayoutManager.
 */
public final class TestActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        this.setContentView(R.layout.activity_test);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.test);
        recyclerView.setLayoutManager(new TimePickerLayoutManager());
        ListAdapter adapter = new TestAdapter();
        // Each number becomes its decimal string, for example 7 becomes "7".
        IntegerProgression range = new IntegerRange( 1, 50 );
        ArrayList labels = new ArrayList( CollectionUtils.sizeOf( range ));
        IntegerProgressionIterator iterator = range.iterator();

        // hasMore is read again before every nextInt call.
        while (iterator.hasMore) {
            labels.add( String.valueOf( iterator.nextInt() ));
        }

        // Labels are wrapped in ValueDiffItem, the item shape the list adapters expect.
        ArrayList items = new ArrayList( CollectionUtils.sizeOf( labels ));

        for (Object label : labels) {
            items.add( new ValueDiffItem( label ));
        }

        adapter.submitList( items );
        recyclerView.setAdapter( adapter );
    }
}
