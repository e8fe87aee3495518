/*
 * A bottom sheet that lists event backgrounds and offers two further actions. The caller sets
 * backgrounds and listener before showing it. onViewCreated wraps each background in a
 * ValueDiffItem and submits them to an EventBackgroundAdapter, whose item callback points back at
 * this dialog. It also hides two views when subscriptions are unavailable. onDismiss clears
 * listener, so the dialog stops referencing the caller.
 */
package com.rallevex.lovedays.ui.dialog;

import app.dialog.BottomSheetShowListener;
import app.dialog.DialogCallbackLambda;
import app.dialog.PickerCallbacks;
import app.dialog.VipClickListener;

import app.diff.ValueDiffItem;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rallevex.lovedays.event.adapter.EventBackgroundAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import billing.BillingManager;

public final class EventBackgroundDialog extends BottomSheetDialogFragment {

	public static final int DEFAULT_ID = 0;
    public PickerCallbacks listener;
    public List backgrounds;

	public EventBackgroundDialog() {
		// Starts as an empty list, so an unset list shows no rows instead of failing in
		// onViewCreated.
		this.backgrounds = CollectionsKt.emptyList();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setOnShowListener(new BottomSheetShowListener(1));
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2131558514, container, false);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		this.listener = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RecyclerView recyclerView = (RecyclerView)view.findViewById(2131362729);
		EventBackgroundAdapter adapter = new EventBackgroundAdapter(new DialogCallbackLambda(this, 0));
		Iterable<Object> items = (Iterable)this.backgrounds;
		// The list is presized to the source size, or to 10 when the Iterable is not a Collection.
		Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

		Object item;
		Object diffItem;
		// The add sits in the loop's update clause and runs after diffItem is built, so each
		// background yields one wrapped item, in source order.
		for(Iterator iterator = items.iterator(); iterator.hasNext(); destination.add(diffItem)) {
			item = iterator.next();
			diffItem = new ValueDiffItem(item);
		}

		List diffItems = (List)destination;
		adapter.submitList(diffItems);
		recyclerView.setAdapter(adapter);
		View child = view.findViewById(2131362357);
		BillingManager billingManager = BillingManager.INSTANCE;
		// 0 and 8 are View.VISIBLE and View.GONE. Both views follow the same check, so they appear
		// or vanish together.
		child.setVisibility(BillingManager.canUseSubscriptions() ? 0 : 8);
		view.findViewById(2131362358).setVisibility(BillingManager.canUseSubscriptions() ? 0 : 8);
		child = view.findViewById(2131362359);
		// Both action views share VipClickListener and are told apart by tags 0 and 1.
		child.setOnClickListener(new VipClickListener(this, 0));
		child = view.findViewById(2131362354);
		child.setOnClickListener(new VipClickListener(this, 1));
	}
}
