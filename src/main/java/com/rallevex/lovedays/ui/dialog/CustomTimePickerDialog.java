/*
 * A bottom sheet with hour and minute wheels that open on selectedTime. onCreateView inflates the
 * data-binding layout and stores the binding. onViewCreated then reads that binding to fill the
 * wheels and attach the button listeners, so it must run after onCreateView. onTimeSelected is a
 * public field that holds the caller's callback.
 */
package com.rallevex.lovedays.ui.dialog;

import app.dialog.BottomSheetShowListener;
import app.dialog.TimePickerClickListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rallevex.lovedays.databinding.CustomTimeDialogBinding;

import java.time.LocalTime;

import kotlin.jvm.functions.Function2;

import kotlin.ranges.IntRange;

import binding.WheelNumberAdapter;

import kotlin.collections.CollectionsKt;

public final class CustomTimePickerDialog extends BottomSheetDialogFragment {
	public static final int DEFAULT_ID = 0;
	public Function2 onTimeSelected;
	public CustomTimeDialogBinding binding;
	/**
	 * Defaults to the moment the fragment is constructed. It is read only in onViewCreated, so a
	 * caller must set it before the view is created for the wheels to open on that time.
	 */
	public LocalTime selectedTime = LocalTime.now();

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setOnShowListener(new BottomSheetShowListener(0));
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, 2131558486, container, false);
		this.binding = (CustomTimeDialogBinding)dataBinding;
		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		CustomTimeDialogBinding current = this.binding;
		CustomTimeDialogBinding bind = current;
		// Hours 0 to 23 are listed in order, so each list position equals its hour and
		// setCurrentItem below can take getHour directly.
		WheelNumberAdapter hourAdapter = new WheelNumberAdapter(CollectionsKt.toList(new IntRange(0, 23)));
		current = this.binding;
		bind.hourWheel.setAdapter(hourAdapter);
		current = this.binding;
		String label = this.getString(2131952229);
		current.hourWheel.setLabel(label);
		current = this.binding;
		// Turns off wrapping, so scrolling stops at the first and last values instead of looping
		// round.
		current.hourWheel.setCyclic(false);
		// Minutes 0 to 59 likewise sit at the index equal to their value.
		WheelNumberAdapter minuteAdapter = new WheelNumberAdapter(CollectionsKt.toList(new IntRange(0, 59)));
		current = this.binding;
		bind.minuteWheel.setAdapter(minuteAdapter);
		current = this.binding;
		label = this.getString(2131952230);
		current.minuteWheel.setLabel(label);
		current = this.binding;
		current.minuteWheel.setCyclic(false);
		current = this.binding;
		int value = this.selectedTime.getHour();
		// For 14:35, the hour wheel selects index 14 and the minute wheel selects index 35.
		current.hourWheel.setCurrentItem(value);
		current = this.binding;
		value = this.selectedTime.getMinute();
		current.minuteWheel.setCurrentItem(value);
		current = this.binding;
		// Both buttons use one listener class, told apart by tag 0 for the left button and 1 for
		// the right.
		TimePickerClickListener clickListener = new TimePickerClickListener(this, 0);
		current.leftButton.setOnClickListener(clickListener);
		current = this.binding;
		clickListener = new TimePickerClickListener(this, 1);
		current.rightButton.setOnClickListener(clickListener);
	}
}
