/*
 * A full-screen bottom dialog for picking a font size from 15 to 40. onViewCreated fills a
 * picker-style RecyclerView with the sizes as text items, reports a height to sizeListener, and
 * scrolls to fontSize. onDismiss sends fontSize to the listener, then calls the listener's
 * onDismiss, then drops the listener. The item callback and click listeners reach back into this
 * dialog through tagged helper classes.
 */
package com.rallevex.lovedays.ui.dialog;

import kotlin.jvm.functions.Function1;
import app.dialog.FontSizeClickListener;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.SheetCallback;
import com.rallevex.lovedays.brivavik.font_size.FontSizeAdapter;
import com.rallevex.lovedays.ui.widget.PickerLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import app.album.ui2.LambdaAdapter;

import kotlin.collections.CollectionsKt;

import app.diff.ValueDiffItem;

public final class FontSizeDialog extends UnscollBottomDialog {
    public static final int DEFAULT_ID = 0;
    /**
     * Starts at 15, the first row. Scrolling uses fontSize - 15 as the row index, so values
     * outside 15 to 40 have no matching row.
     */
    public int fontSize;

    public SheetCallback sizeListener;

	public FontSizeDialog() {
		this.fontSize = 15;
	}

	@Override
	public void prepareContent() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Style 2 is DialogFragment.STYLE_NO_FRAME, and theme 0 keeps the default theme.
		this.setStyle(2, 0);
		WindowManager.LayoutParams layoutParams;
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams attributes = window.getAttributes();
				if (attributes != null) {
					layoutParams = attributes;
					// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 80 is
					// Gravity.BOTTOM. The window is set to span the full width at the bottom of
					// the screen, with no animation.
					layoutParams.width = -1;
					layoutParams.height = -2;
					layoutParams.gravity = 80;
					layoutParams.windowAnimations = 0;
					dialog = this.getDialog();
					if (dialog != null) {
						Window currentWindow = dialog.getWindow();
						if (currentWindow != null) {
							currentWindow.setAttributes(layoutParams);
						}
					}
				}
			}
		}

		dialog = this.getDialog();
		if (dialog != null) {
			Window animationWindow = dialog.getWindow();
			if (animationWindow != null) {
				animationWindow.setWindowAnimations(0);
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2131558517, container, false);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The size is delivered before onDismiss, so the listener sees the final value first.
		// Nulling the field afterwards means a second dismiss sends nothing.
		SheetCallback listener = this.sizeListener;
		if (listener != null) {
			listener.onFontSizePicked(this.fontSize);
		}

		listener = this.sizeListener;
		if (listener != null) {
			listener.onDismiss();
		}

		this.sizeListener = null;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				// Once the dialog starts, its window is stretched to fill the whole screen.
				window.setLayout(-1, -1);
			}
		}

		View view = this.getView();
		if (view != null) {
			// The root view uses the same listener class as the two buttons, with tag 2.
			view.setOnClickListener(new FontSizeClickListener(this, 2));
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A missing listener would leave the pick unreported, so the dialog dismisses itself. This
		// also happens after recreation, because sizeListener is not saved.
		if (this.sizeListener == null) {
			this.dismiss();
		} else {
			view.findViewById(2131362001).setOnClickListener(new FontSizeClickListener(this, 0));
			view.findViewById(2131362007).setOnClickListener(new FontSizeClickListener(this, 1));
			RecyclerView recyclerView = (RecyclerView)view.findViewById(2131362729);
			recyclerView.setLayoutManager(new PickerLayoutManager());
			ListAdapter adapter = new FontSizeAdapter((Function1) new LambdaAdapter(this, 13));
			// IntRange is inclusive, which gives 26 sizes from 15 to 40. They become strings and
			// then ValueDiffItem wrappers for the adapter.
			IntProgression sizes = new IntRange(15, 40);
			Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(sizes, 10));

			IntIterator sizeIterator = sizes.iterator();
			while (sizeIterator.hasNext()) {
				destination.add(String.valueOf(sizeIterator.nextInt()));
			}

			Iterable<Object> labels = (Iterable)destination;
			destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(labels, 10));
			Iterator iterator = labels.iterator();

			while(iterator.hasNext()) {
				Object label = iterator.next();
				destination.add(new ValueDiffItem(label));
			}

			List items = (List)destination;
			adapter.submitList(items);
			recyclerView.setAdapter(adapter);
			SheetCallback listener = this.sizeListener;
			if (listener != null) {
				Context context = this.requireContext();
				// Converts 168 dp to pixels, rounded. At density 2.75 this gives 168 * 2.75 + 0.5
				// = 462.5, which the cast truncates to 462.
				listener.onHeightChanged((int)(context.getResources().getDisplayMetrics().density * (float)168 + (float)0.5F));
			}

			// The default fontSize of 15 scrolls to row 0, and a size of 20 scrolls to row 5.
			recyclerView.smoothScrollToPosition(this.fontSize - 15);
		}
	}
}
