/*
 * Shows a two-list picker for a year and a month, starting from the current value of selection and
 * reporting the final pick through callback. Tapping a year replaces only the year, refreshes the
 * header text and reloads the month list through the view model. Tapping a month completes the
 * pick, hands it to callback and closes. Both callback and selection must be set before the view
 * is created, because the year list and the first load are built from selection here.
 */
package com.rallevex.lovedays.ui.dialog.month

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import binding.BindingAdapters
import com.rallevex.lovedays.ui.dialog.month.adapter.MonthPickerMonthAdapter
import com.rallevex.lovedays.ui.dialog.month.adapter.MonthPickerYearAdapter
import com.rallevex.lovedays.R
import app.album.ui2.ActivityDataObserver
import app.diff.ValueDiffItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monthdata.ItemDetail

class CustomMonthPickerDialog : Hilt_CustomMonthPickerDialog<ItemDetail>() {
    private val viewModel: MonthPickerViewModel by viewModels()
    private lateinit var yearAdapter: MonthPickerYearAdapter
    lateinit var monthAdapter: MonthPickerMonthAdapter
    /**
     * Defaults to an empty ItemDetail; each tap replaces it with a new instance rather than
     * changing it.
     */
    var selection: ItemDetail = ItemDetail()

    var selectedYearPosition = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no receiver for the result the dialog has nothing to report, so it closes at once.
        if (callback == null) {
            dismiss()
            return
        }
        val monthDayTv = view.findViewById<TextView>(R.id.action_button_0ed)
        BindingAdapters.setMonthDayText(monthDayTv, selection)

        view.findViewById<View>(R.id.action_button_0ed)?.setOnClickListener {
            dismiss()
        }

        yearAdapter = MonthPickerYearAdapter { item ->
            selection = ItemDetail(item.year, selection.month)
            BindingAdapters.setMonthDayText(monthDayTv, selection)
            viewModel.load(selection.year, selection.month)
        }
        // Years map to positions counted from 1900, so a selection in 2024 flags position 124 and
        // the later scroll targets 122; a year outside 1900..2100 leaves the position unchanged.
        yearAdapter.submitList((1900..2100).mapIndexed { pos, year ->
            if (selection.year == year) {
                selectedYearPosition = pos
            }
            ItemDetail(year, selected = selection.year == year)
        }.map { ValueDiffItem(it) })
        view.findViewById<RecyclerView>(R.id.year_list).apply {
            adapter = yearAdapter
        }

        // Keep the selected year away from the top edge
        view.findViewById<RecyclerView>(R.id.year_list)
            .scrollToPosition(selectedYearPosition - 2)

        monthAdapter = MonthPickerMonthAdapter { item ->
            selection = ItemDetail(selection.year, item.month)
            BindingAdapters.setMonthDayText(monthDayTv, selection)
            // The picked month goes to the caller, and the picker closes.
            callback?.invoke(selection)
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.month_list).apply {
            adapter = monthAdapter
        }
        val year = selection.year
        val month = selection.month
        viewModel.load(year, month)

        //observe selected month date
        // The load updates the cells in place, so they are redrawn as well as diffed.
        viewModel.monthLiveData.observe(viewLifecycleOwner, ActivityDataObserver(this, 2))
    }
}
