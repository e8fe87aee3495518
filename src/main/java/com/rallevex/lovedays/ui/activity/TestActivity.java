/*
 * Shows a test list: it fills a TestAdapter with the numbers 1 to 50 as strings, each wrapped in a
 * ValueDiffItem. The items are laid out in a RecyclerView using a TimePickerLayoutManager.
 */
package com.rallevex.lovedays.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.adapter.test.TestAdapter;
import com.rallevex.lovedays.ui.widget.TimePickerLayoutManager;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.diff.ValueDiffItem;

import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class TestActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        this.setContentView(R.layout.activity_test);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.test);
        recyclerView.setLayoutManager(new TimePickerLayoutManager());
        ListAdapter adapter = new TestAdapter();
        // IntRange includes both ends, so there are 50 labels, "1" through "50".
        IntProgression range = new IntRange( 1, 50 );
        // IntRange is not a Collection, so collectionSizeOrDefault returns the default 10 and the
        // list grows as needed.
        ArrayList labels = new ArrayList( CollectionsKt.collectionSizeOrDefault( range, 10 ));
        IntIterator iterator = range.iterator();

        while (iterator.hasNext()) {
            labels.add( String.valueOf( iterator.nextInt() ));
        }

        // labels is a Collection, so this list is presized to exactly 50.
        ArrayList items = new ArrayList( CollectionsKt.collectionSizeOrDefault( labels, 10 ));

        for (Object label : labels) {
            items.add( new ValueDiffItem( label ));
        }

        adapter.submitList( items );
        recyclerView.setAdapter( adapter );
    }
}
