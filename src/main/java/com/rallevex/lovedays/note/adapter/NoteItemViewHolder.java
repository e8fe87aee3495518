/*
 * Binds one NoteModel row in a swipeable list. The note is shown through data binding, and clicks
 * on the row, its deleteButton and its content area go to ItemClickListener instances built around
 * the shared ItemCallbacks. When the note holds pictures, they are parsed from JSON into a nested
 * NotePictureAdapter. The note's expanded flag decides whether that picture list is visible and
 * how deleteButton is drawn.
 */
package com.rallevex.lovedays.note.adapter;

import android.view.View;

import com.google.gson.Gson;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.databinding.ItemNoteItemBinding;
import com.rallevex.utils.view.SwipeRecyclerview;

import java.util.ArrayList;
import java.util.List;

import app.binding.BindingInitializer;

import kotlin.collections.CollectionsKt;

import app.diff.ValueDiffItem;

import kotlin.Lazy;

import app.note.bind.ItemCallbacks;
import app.note.bind.ItemClickListener;
import app.note.bind.ThemeListToken;

import model.NoteModel;

import app.note.ui.ContextFolder;

import kotlin.LazyKt;

/**
 * ViewHolder for note item in the list
 *
 * @property callback receives the clicks on the item
 */
public final class NoteItemViewHolder extends SwipeRecyclerview.SwipeViewHolder<NoteModel> {
    public final ItemCallbacks callback;
    /**
     * Created on the first getBinding call; every later call returns the same binding.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInitializer(this, 22));

    public static final int VIEW_TYPE = 0;
    /**
     * Replaced by a new adapter on each bind whose note has at least one picture.
     */
    public NotePictureAdapter picAdapter;

    public NoteItemViewHolder(View itemView, ItemCallbacks callback) {
        super (itemView);
        this.callback = callback;
    }

    public final ItemNoteItemBinding getBinding() {
        return (ItemNoteItemBinding) this.binding.getValue ();
    }

    @Override
    public final void bind(int position, int total, Object item) {
        ValueDiffItem p = (ValueDiffItem) item;
        ItemNoteItemBinding binding = this.getBinding ();

        NoteModel note = (NoteModel) p.value;
        binding.setItem(note);
        this.getBinding ().executePendingBindings();

        // Each bind gives the row, deleteButton and contentLayout their own ItemClickListener.
        // Each listener carries this holder, the position and the wrapped note, and they differ by
        // constructor form and by the int passed in.
        this.getBinding ().getRoot ().setOnClickListener(new ItemClickListener(this, position, p, VIEW_TYPE));
        this.getBinding ().deleteButton.setOnClickListener(new ItemClickListener(p, this, position));
        this.getBinding ().contentLayout.setOnClickListener(new ItemClickListener(this, position, p, 2));
        // note.expanded drives the toggle's icon, its label and the picture list together.
        this.getBinding ().deleteButton.setIconResource(note.expanded ? R.drawable.ic_collapse : R.drawable.ic_expand);
        this.getBinding ().deleteButton.setText(note.expanded ? R.string.hide_image : R.string.show_image);
        this.getBinding ().imageList.setVisibility(note.expanded ? View.VISIBLE : View.GONE);

        // The pictures are stored as a JSON list on the note
        if (note.picture.length() > 0) {
            // Gson decodes the string into the list type held by ThemeListToken. For example, "[]"
            // gives an empty list and takes the else branch below.
            Object parsed = (new Gson()).fromJson(note.picture, (new ThemeListToken()).type);
            List pictures = (List) parsed;
            // A JSON list with no entries hides the toggle button.
            if (pictures.size() > 0) {
                this.getBinding ().deleteButton.setVisibility(View.VISIBLE);
                NotePictureAdapter adapter = new NotePictureAdapter(ContextFolder.ANONYMOUS_SECOND);
                Iterable pictureItems = (Iterable) pictures;
                // The list is presized to the picture count, because pictures is a List;
                // collectionSizeOrDefault falls back to 10 only for iterables that are not
                // Collections.
                ArrayList<ValueDiffItem> destination = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( pictureItems, 10 ));

                for (Object picture : pictureItems) {
                    destination.add( new ValueDiffItem( picture ));
                }

                // Each bind with pictures builds a fresh NotePictureAdapter, so this row never
                // reuses the picture items of a previously bound note.
                adapter.submitList(destination);
                this.picAdapter = adapter;
                this.getBinding ().imageList.setAdapter(this.picAdapter);
            } else {
                this.getBinding ().deleteButton.setVisibility(View.GONE);
            }
        }

    }
}
