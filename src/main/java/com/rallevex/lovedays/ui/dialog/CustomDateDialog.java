/*
 * An AlertDialog around a DatePicker that reports the result through optional callbacks. The
 * constructor runs the caller's init function on a new DialogCallbacks, so init can set onValue
 * and onAction. It then inflates the body and an optional custom title, and routes both buttons to
 * onClick. The positive button sends a DatePickedResult with a one-based month. The negative
 * button runs onAction and then cancels.
 */
package com.rallevex.lovedays.ui.dialog;

import app.dialog.CustomDateShowListener;
import app.dialog.DialogCallbacks;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import date.DatePickedResult;

public final class CustomDateDialog extends AlertDialog implements DialogInterface.OnClickListener,
		DatePicker.OnDateChangedListener {

	public static final int DEFAULT_ID = 0;
    public final DialogCallbacks callbacks;

	public final DatePicker datePicker;

	public CustomDateDialog(FragmentActivity activity, int year, int month, int dayOfMonth, boolean showTitle, String title, Function1 init) {
		super(activity);
		DialogCallbacks dialogCallbacks;
		// With a null init, callbacks stays null and onClick skips every callback.
		if (init != null) {
			dialogCallbacks = new DialogCallbacks();
			init.invoke(dialogCallbacks);
		} else {
			dialogCallbacks = null;
		}
		this.callbacks = dialogCallbacks;
		View view = LayoutInflater.from(activity).inflate(2131558511, null);
		this.setView(view);
		this.setButton(-1, activity.getString(2131951847), this);
		this.setButton(-2, activity.getString(2131951846), this);
		if (showTitle) {
			View titleView = LayoutInflater.from(activity).inflate(2131558510, null);
			((AppCompatTextView)titleView.findViewById(2131362948)).setText(title);
			this.setCustomTitle(titleView);
		}
		View mDateView = view.findViewById(2131362144);
		this.datePicker = (DatePicker)mDateView;
		// The month is zero-based, as DatePicker expects, and this dialog is registered as the
		// picker's change listener.
		this.datePicker.init(year, month, dayOfMonth, this);
		this.setOnShowListener(new CustomDateShowListener(this, activity));
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DialogCallbacks callbacks = this.callbacks;
		switch (which) {
		case -2:
			if (callbacks != null) {
				Function0 onAction = callbacks.onAction;
				if (onAction != null) {
					onAction.invoke();
				}
			}
			this.cancel();
			break;
		case -1:
			DatePicker picker = this.datePicker;
			picker.clearFocus();
			if (callbacks != null) {
				Function1 onValue = callbacks.onValue;
				if (onValue != null) {
					// DatePicker months run 0 to 11, so a picker month of 2 is reported as 3.
					onValue.invoke(new DatePickedResult(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
				}
			}
		default:
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Calling init again with the new values keeps this dialog attached as the listener for
		// later changes.
		this.datePicker.init(year, monthOfYear, dayOfMonth, this);
	}

}
