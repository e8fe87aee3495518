/*
 * Shows a bottom sheet inflated from a fixed layout and gives one view in it a shared click
 * listener tagged 12.
 */
package com.rallevex.lovedays.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.SharedClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class CloseRemindDialog extends BottomSheetDialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2131558513, container, false);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This runs in onViewCreated because the layout from onCreateView exists by then. If the
		// id is missing, findViewById returns null and this line throws.
		view.findViewById(2131362010).setOnClickListener(new SharedClickListener(this, 12));
	}

	public static final int DEFAULT_ID = 0;
}
