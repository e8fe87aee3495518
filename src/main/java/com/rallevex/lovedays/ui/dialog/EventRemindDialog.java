/*
 * A bottom sheet with four option views, each wired to a RemindFrequencyClickListener tagged 0 to
 * 3. The caller must set callback before the view is created.
 */
package com.rallevex.lovedays.ui.dialog;

import app.dialog.RemindFrequencyClickListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

public final class EventRemindDialog extends BottomSheetDialogFragment {

	public static final int DEFAULT_ID = 0;

    public Function1 callback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2131558515, container, false);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Dropped on dismiss, so the finished dialog no longer holds the caller's function.
		this.callback = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without a callback the sheet closes at once. This also applies after the fragment is
		// recreated, because callback is a plain field that is not saved.
		if (this.callback == null) {
			this.dismiss();
		} else {
			view.findViewById(2131362034).setOnClickListener(new RemindFrequencyClickListener(this, 0));
			view.findViewById(2131362036).setOnClickListener(new RemindFrequencyClickListener(this, 1));
			view.findViewById(2131362037).setOnClickListener(new RemindFrequencyClickListener(this, 2));
			view.findViewById(2131362020).setOnClickListener(new RemindFrequencyClickListener(this, 3));
		}
	}
}
