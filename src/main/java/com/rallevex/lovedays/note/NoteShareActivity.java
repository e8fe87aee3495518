/*
 * Shows a note as a shareable card. onCreate reads the note from the intent extra and finishes at
 * once if there is none. It then binds the note to the layout, gives the two buttons and the frame
 * a shared listener class with indices 0, 1 and 2, and fills a recycler view through
 * NotePictureAdapter when the note's picture field holds a non-empty list. finish adds a custom
 * transition, and a back press logs an analytics event.
 */
package com.rallevex.lovedays.note;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import com.google.gson.Gson;
import com.rallevex.lovedays.databinding.ActivityNoteShareBinding;
import com.rallevex.lovedays.note.adapter.NotePictureAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.note.ui.ContextFolder;
import app.note.ui.NoteShareClickListener;
import app.note.ui.ThemeListTypeTokenH;


import app.diff.ValueDiffItem;

import model.NoteModel;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class NoteShareActivity extends Hilt_NoteShareActivity {
    public static final int $stable = 0;
    /**
     * Assigned in onCreate. Each read below throws if it is still null.
     */
    public ActivityNoteShareBinding binding;

    @Override
    public final void finish() {
        super.finish();
        // Calling this right after super.finish applies these animations to the closing
        // transition.
        overridePendingTransition(2130772054, 2130772043);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The event name and its parameter key are the same string. The event is logged after
        // super.onBackPressed has already started closing the screen.
        MobclickAgent.onEventObject(this, "Diary_share_click", MapsKt.mapOf(new Pair("Diary_share_click", "\u5b8c\u6210")));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation request is skipped only on SDK level 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(12);
        }
        NoteModel noteModel = (NoteModel) getIntent().getParcelableExtra("note");
        if (noteModel == null) {
            // Returning here keeps the binding code from running without a note to show.
            finish();
            return;
        }
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, 2131558450);
        Intrinsics.checkNotNull(contentView);
        this.binding = (ActivityNoteShareBinding) contentView;
        // The NoteModel itself is handed to the layout as its model. Setting the lifecycle owner
        // next lets LiveData bound in the layout update.
        this.binding.setViewModel(noteModel);
        ViewDataBinding lifecycleBinding = this.binding;
        if (lifecycleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        lifecycleBinding.setLifecycleOwner(this);
        ActivityNoteShareBinding firstBinding = this.binding;
        if (firstBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each listener gets this activity plus an index that identifies which of the three views
        // was clicked.
        firstBinding.firstButton.setOnClickListener(new NoteShareClickListener(this, 0));
        ActivityNoteShareBinding secondBinding = this.binding;
        if (secondBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        secondBinding.secondButton.setOnClickListener(new NoteShareClickListener(this, 1));
        ActivityNoteShareBinding frameBinding = this.binding;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        frameBinding.frameLayout.setOnClickListener(new NoteShareClickListener(this, 2));
        // An empty picture string skips this block, leaving the recycler view's visibility as the
        // layout declares it.
        if (noteModel.picture.length() > 0) {
            // Pictures are stored as a JSON list of paths
            Object json = new Gson().fromJson(noteModel.picture, new ThemeListTypeTokenH().type);
            Intrinsics.checkNotNullExpressionValue(json, "fromJson(...)");
            List list = (List) json;
            if (list.size() > 0) {
                ActivityNoteShareBinding activityNoteShareBinding1 = this.binding;
                if (activityNoteShareBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityNoteShareBinding1.recyclerView.setVisibility(View.VISIBLE);
                ListAdapter notePictureAdapter = new NotePictureAdapter(ContextFolder.ANONYMOUS_FIRST);
                Iterable iterable = list;
                // Presized to the list's size. collectionSizeOrDefault only falls back to 10 for
                // iterables that are not collections.
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object item : iterable) {
                    // Each parsed entry is wrapped in a ValueDiffItem, the item type this
                    // adapter's submitList receives.
                    items.add(new ValueDiffItem(item));
                }
                notePictureAdapter.submitList(items);
                ActivityNoteShareBinding activityNoteShareBinding2 = this.binding;
                if (activityNoteShareBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityNoteShareBinding2.recyclerView.setAdapter(notePictureAdapter);
            } else {
                ActivityNoteShareBinding activityNoteShareBinding3 = this.binding;
                if (activityNoteShareBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A list with no entries hides the recycler view.
                activityNoteShareBinding3.recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
