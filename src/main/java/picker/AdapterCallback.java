package picker;

import android.view.View;

import com.rallevex.lovedays.anniversary.TimePickerAdapter;
import com.rallevex.lovedays.brivavik.font_size.FontSizeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Picker callback (item view, position) that reports the item settled on the middle to the adapter;
 * kind 1: a TimePickerAdapter redraws its rows for the new selection, kind 3: a FontSizeAdapter hands
 * the position to its onItemSelected callback.
 */
public final class AdapterCallback implements Function2<View, Integer, Unit> {
    public final Object adapter;
    public final int kind;

    public AdapterCallback(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view, Integer position) {
        if (kind == 1) {
            ((TimePickerAdapter) adapter).notifyDataSetChanged();
        } else {
            ((Function1) ((FontSizeAdapter) adapter).getOnItemSelected()).invoke(position);
        }
        return Unit.INSTANCE;
    }
}
