/*
 * Shows a theme picker sheet with two tabs, a grid of bundled background images and a color
 * picker, and reports the chosen image uri, name and color through callback. The caller sets
 * callback and the selection fields before showing it. onViewCreated closes the sheet when
 * callback is null; otherwise it builds the eleven-entry image list with the current uri marked
 * and reports a panel height to callback. Whatever the selection fields hold when the sheet closes
 * goes to callback.onCancel, followed by callback.onDismiss, and then callback is cleared. Taps go
 * to ThemeDialogClickListener, ThemeTabClickListener and ThemeSelectionLambda instances tagged by
 * index.
 */
package com.rallevex.lovedays.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.core.state.SharedCallbacks;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.rallevex.lovedays.brivavik.model.ThemeModel;
import com.rallevex.lovedays.brivavik.theme.ThemeAdapter;

import app.diff.ValueDiffItem;

import app.dialog.ThemeDialogClickListener;
import app.dialog.ThemeSelectionLambda;
import app.dialog.ThemeTabClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;


public final class ThemeDialog extends com.rallevex.lovedays.ui.dialog.UnscollBottomDialog {
    public static final int DEFAULT_VALUE2;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String urlTemplate = "file:///android_asset/themes/home_%d.webp";
    @org.jetbrains.annotations.Nullable()
    public com.bumptech.glide.SheetCallback callback;
    /**
     * When false, the second tab is removed in onViewCreated and selectedColor is not pushed into
     * the picker.
     */
    public boolean showColorTab = true;
    public final int panelHeight = 260;
    /**
     * Uri compared with each list entry to mark the selected one; null marks none, since every
     * entry has a non-null uri.
     */
    public java.lang.String selectedUri;
    public java.lang.String selectedName;
    public int selectedColor;
    /**
     * When true, the second tab is selected and clicked once the view is built.
     */
    public boolean preselectSecondTab = false;
    /**
     * Assigned in onViewCreated, so clearSelection must not run before the view exists.
     */
    public com.rallevex.lovedays.brivavik.theme.ThemeAdapter themeAdapter;

    @java.lang.Override()
    public final void prepareContent() {
    }

    /**
     * Unmarks every theme entry in place; the same model objects stay in the list, so no diff
     * would see the change, and the whole adapter is refreshed with notifyDataSetChanged.
     */
    public final void clearSelection() {
        ListAdapter adapter = this.themeAdapter;
        List currentList = adapter.getCurrentList();
        for (ValueDiffItem item : (List<ValueDiffItem>) currentList) {
            ((ThemeModel) item.value).setSelected(false);
        }
        RecyclerView.Adapter recyclerAdapter = this.themeAdapter;
        recyclerAdapter.notifyDataSetChanged();
    }

    @java.lang.Override()
    public final void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with no theme override.
        setStyle(2, 0);
        // Sets full width, wrap height, bottom gravity and no animations; each step is skipped
        // when the dialog or window is null.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.width = -1;
                    attributes.height = -2;
                    attributes.gravity = 80;
                    attributes.windowAnimations = 0;
                    Dialog currentDialog = getDialog();
                    Window currentWindow;
                    if (currentDialog != null) {
                        currentWindow = currentDialog.getWindow();
                    } else {
                        currentWindow = null;
                    }
                    if (currentWindow != null) {
                        currentWindow.setAttributes(attributes);
                    }
                }
            }
        }
        Dialog animationDialog = getDialog();
        if (animationDialog != null) {
            Window window = animationDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(0);
            }
        }
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(2131558529, container, false);
    }

    @java.lang.Override()
    public final void onDismiss(@org.jetbrains.annotations.NotNull()
    android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        com.bumptech.glide.SheetCallback listener = this.callback;
        // Sent on every dismiss with the fields' current values, so the caller gets the last
        // selection even when the sheet is closed by the back key or an outside tap.
        if (listener != null) {
            listener.onCancel(this, selectedUri, selectedName, selectedColor);
        }
        com.bumptech.glide.SheetCallback finishListener = this.callback;
        if (finishListener != null) {
            finishListener.onDismiss();
        }
        // Cleared so that a later dismiss cannot report again and the callback is not held after
        // closing.
        this.callback = null;
    }

    @java.lang.Override()
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }
        View root = getView();
        if (root != null) {
            // Root taps use index 0; the two buttons use 1 and 2.
            root.setOnClickListener(new ThemeDialogClickListener(this, 0));
        }
    }

    @java.lang.Override()
    public final void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing could receive the selection without a callback, so the sheet closes before any
        // view is wired.
        if (this.callback == null) {
            dismiss();
            return;
        }
        view.findViewById(2131362001).setOnClickListener(new ThemeDialogClickListener(this, 1));
        view.findViewById(2131362007).setOnClickListener(new ThemeDialogClickListener(this, 2));
        TabLayout tabLayout = (TabLayout) view.findViewById(2131362850);
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            View tabView = firstTab.view;
            tabView.setOnClickListener(new ThemeTabClickListener(this, view, firstTab, 0));
        }
        TabLayout.Tab secondTab = tabLayout.getTabAt(1);
        if (secondTab != null) {
            View tabView = secondTab.view;
            tabView.setOnClickListener(new ThemeTabClickListener(this, view, secondTab, 1));
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362729);
        ThemeSelectionLambda onSelect = new ThemeSelectionLambda(this, 1);
        ThemeAdapter adapter = new ThemeAdapter(onSelect);
        ArrayList list = new ArrayList<>();
        // Leading entry with the default empty uri; it is the entry marked selected when
        // selectedUri is "".
        list.add(new ThemeModel("", false));
        // Bundled theme images home_1 to home_10
        IntProgression range = new IntRange(1, 10);
        // An IntRange is not a Collection, so this falls back to the default of 10, which here
        // matches the ten images.
        int rangeSize = CollectionsKt.collectionSizeOrDefault(range, 10);
        ArrayList themeModels = new ArrayList<>(rangeSize);
        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            Object[] args = Arrays.copyOf(new Object[]{Integer.valueOf(iterator.nextInt())}, 1);
            String uri = String.format(urlTemplate, args);
            themeModels.add(new ThemeModel(uri, false));
        }
        list.addAll(themeModels);
        // Example: with selectedUri set to the home_3 uri, only the entry at index 3 is marked,
        // because the leading entry sits at index 0.
        for (ThemeModel model : (ArrayList<ThemeModel>) list) {
            model.setSelected(Objects.equals(model.getUri(), selectedUri));
        }
        int listSize = CollectionsKt.collectionSizeOrDefault(list, 10);
        // Each model is wrapped in a ValueDiffItem, the element type that the adapter's list holds
        // and that clearSelection reads back.
        ArrayList<ValueDiffItem> items = new ArrayList<>(listSize);
        for (Object model : list) {
            items.add(new ValueDiffItem(model));
        }
        adapter.submitList(items);
        // Stored so that clearSelection works on the same list the recycler shows.
        themeAdapter = adapter;
        recyclerView.setAdapter(adapter);
        ColorPickerView colorPicker = (ColorPickerView) view.findViewById(2131362108);
        // Color changes go to a SharedCallbacks bound to this sheet with tag 16.
        colorPicker.setOnColorChangedListener(new SharedCallbacks(this, 16));
        com.bumptech.glide.SheetCallback listener = this.callback;
        if (listener != null) {
            Context context = requireContext();
            // Converts 168 dp to pixels, rounding by adding 0.5 before truncating; at density 2.75
            // that is 462 + 0.5, which gives 462.
            listener.onHeightChanged((int) (168 * context.getResources().getDisplayMetrics().density + 0.5F));
        }
        if (!showColorTab) {
            tabLayout.removeTabAt(1);
        } else {
            colorPicker.setColor(this.selectedColor);
        }
        if (preselectSecondTab) {
            tabLayout.selectTab(tabLayout.getTabAt(1));
            TabLayout.Tab colorTab = tabLayout.getTabAt(1);
            if (colorTab != null) {
                TabLayout.TabView tabView = colorTab.view;
                if (tabView != null) {
                    // performClick runs the ThemeTabClickListener set above, so the same handling
                    // as a user tap takes place.
                    tabView.performClick();
                }
            }
        }
    }

    public ThemeDialog() {
        super();
    }

    static {
        DEFAULT_VALUE2 = 0;
    }
}
