/*
 * A DialogFragment that opens a CustomDateDialog on a stored day, or on today when epochDay is 0.
 * It passes showTitle, title and onConfirm on to the dialog, and onConfirm serves as the dialog's
 * init function.
 */
package com.rallevex.lovedays.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.time.LocalDate;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class CustomDatePickerDialog extends DialogFragment {
    public static final int DEFAULT_ID = 0;

    public long epochDay;

    public boolean showTitle;
    public boolean limitToToday;
    public String title = "";

    public Function1 onConfirm;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LocalDate date;
        // Because 0 means unset, epoch day 0 itself cannot be preselected and falls back to today.
        if(this.epochDay == 0L) {
            date = LocalDate.now();
        } else {
            date = LocalDate.ofEpochDay(this.epochDay);
        }

        FragmentActivity activity = this.requireActivity();
        int year = date.getYear();
        // LocalDate months run 1 to 12, but the dialog takes DatePicker's 0 to 11.
        int month = date.getMonthValue() - 1;
        int day = date.getDayOfMonth();
        CustomDateDialog dialog = new CustomDateDialog(activity, year, month, day, this.showTitle, this.title, this.onConfirm);
        if(this.limitToToday) {
            // Caps the picker at the current instant, so no future day can be chosen.
            long now = (new Date()).getTime();
            dialog.datePicker.setMaxDate(now);
        }

        return dialog;
    }
}
