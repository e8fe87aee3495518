/*
 * Tab click handler for the theme bottom sheet. In order, it tells the callback which tab was
 * chosen, switches which of the two lists in the captured view is visible, reports a new height to
 * the callback, sets the sheet's peek height, and finally selects the tab in the TabLayout. The
 * view, tab and dialog are fixed at construction, so each listener instance serves one tab.
 * callback and behavior are both optional, and their steps are skipped when either is null.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.ui.dialog.ThemeDialog;


public final class ThemeTabClickListener implements View.OnClickListener {
    public final int action;
    public final ThemeDialog dialog;
    public final View view;
    public final TabLayout.Tab tab;

    public ThemeTabClickListener(ThemeDialog dialog, View view, TabLayout.Tab tab, int action) {
        this.action = action;
        this.dialog = dialog;
        this.view = view;
        this.tab = tab;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int action = this.action;
        TabLayout.Tab tab = this.tab;
        View view2 = this.view;
        ThemeDialog dialog = this.dialog;
        // Action 0 shows the first list at a fixed 168dp height. Any other action shows the
        // palette at the dialog's panelHeight. Both pass the chosen index to the callback
        // first.
        switch (action) {
            case 0:
                int defaultValue = ThemeDialog.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(tab, "$tab");
                com.bumptech.glide.SheetCallback themeCallback = dialog.callback;
                if (themeCallback != null) {
                    // Index 0 identifies the first list to the callback; the palette branch below
                    // passes 1.
                    themeCallback.onTabSelected(0);
                }
                // Exactly one of the two lists is shown.
                view2.findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
                view2.findViewById(R.id.recyclerviewPalette).setVisibility(View.GONE);
                com.bumptech.glide.SheetCallback themeCallback2 = dialog.callback;
                if (themeCallback2 != null) {
                    Context requireContext = dialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // 168dp converted to pixels
                    themeCallback2.onHeightChanged((int) ((requireContext.getResources().getDisplayMetrics().density * 168) + 0.5f));
                }
                BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
                if (bottomSheetBehavior != null) {
                    // The peek height uses the same conversion: density times 168, plus 0.5 so the
                    // int cast rounds to the nearest pixel. At density 2.2 this gives 369.6 + 0.5
                    // = 370.1, which truncates to 370.
                    bottomSheetBehavior.setPeekHeight((int) ((dialog.requireContext().getResources().getDisplayMetrics().density * 168) + 0.5f));
                }
                // The tab is selected last, after the visible list and the heights have already
                // been updated.
                tab.select();
                return;
            default:
                int defaultValue2 = ThemeDialog.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(tab, "$tab");
                com.bumptech.glide.SheetCallback themeCallback3 = dialog.callback;
                if (themeCallback3 != null) {
                    themeCallback3.onTabSelected(1);
                }
                view2.findViewById(R.id.recyclerView).setVisibility(View.GONE);
                view2.findViewById(R.id.recyclerviewPalette).setVisibility(View.VISIBLE);
                com.bumptech.glide.SheetCallback themeCallback4 = dialog.callback;
                // panelHeight is read once and used by both of the steps below.
                int recyclerViewHeight2 = dialog.panelHeight;
                if (themeCallback4 != null) {
                    Context requireContext2 = dialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    // This uses the same rounding conversion as the first tab, but scales
                    // panelHeight instead of the fixed 168. For example, panelHeight 300 at
                    // density 2.0 gives 600.5, which is cast to 600.
                    themeCallback4.onHeightChanged((int) ((requireContext2.getResources().getDisplayMetrics().density * recyclerViewHeight2) + 0.5f));
                }
                BottomSheetBehavior bottomSheetBehavior2 = dialog.behavior;
                if (bottomSheetBehavior2 != null) {
                    bottomSheetBehavior2.setPeekHeight(recyclerViewHeight2);
                }
                tab.select();
                return;
        }
    }
}
