/*
 * Bottom-anchored dialog that lets the user pick a font for a SheetCallback. onCreate sets up the
 * window and a FontHelper backed by a lazily made IO coroutine scope; onViewCreated loads fonts
 * for the device locale, marks the one matching selectedFontId and fills the RecyclerView, while
 * the buttons and the adapter's FontClickHandler drive selection. On dismissal the callback
 * receives the id when confirmed is false, then onDismiss, and is then cleared. The callback must
 * be set before the view is created, or the dialog dismisses itself.
 */
package com.rallevex.lovedays.ui.dialog.typeface;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

import com.bumptech.glide.SheetCallback;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.ui.dialog.UnscollBottomDialog;
import com.rallevex.lovedays.utils.font.Font;

import app.diff.ValueDiffItem;

import app.font.FontClickHandler;
import app.font.TypeFaceClickListener;

import fonts.FontHelper;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TypeFaceDialog extends UnscollBottomDialog {
    /**
     * Id of the font to preselect; onDismiss reports whatever value it holds at that moment when
     * confirmed is false.
     */
    public int selectedFontId;
    /**
     * When true, onDismiss skips reporting selectedFontId.
     */
    public boolean confirmed;
    public FontHelper fontContext;
    public final Lazy fontLazy;
    public SheetCallback callback;

    public static final int DEFAULT_VALUE3 = 0;

    public TypeFaceDialog() {
        super();
        // The IO scope is built on the first read of fontLazy and reused after that.
        this.fontLazy = LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }

    /**
     * Empty: this dialog builds its content in onCreateView and onViewCreated instead.
     */
    @Override
    public final void prepareContent() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_FRAME, 0);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window is full width and
                    // content height, pinned to the bottom with no window animation.
                    attributes.width = -1;
                    attributes.height = -2;
                    attributes.gravity = Gravity.BOTTOM;
                    attributes.windowAnimations = 0;
                    Dialog dialog1 = this.getDialog();
                    Window window1;
                    if (dialog1 != null) {
                        window1 = dialog1.getWindow();
                    } else {
                        window1 = null;
                    }
                    if (window1 != null) {
                        window1.setAttributes(attributes);
                    }
                }
            }
        }

        // Clears the window animations again directly on the window, besides the attribute set
        // above.
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                window.setWindowAnimations(0);
            }
        }
        final Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // FontHelper needs a context, so it is made here; onViewCreated throws
        // UninitializedPropertyAccessException if it is still unset.
        this.fontContext = new FontHelper(context, this.fontLazy);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_typeface, container, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // An unconfirmed close still reports selectedFontId, so the caller receives the id held at
        // that moment.
        if (!this.confirmed) {
            SheetCallback fontCallback = this.callback;
            if (fontCallback != null) {
                fontCallback.onTypefacePicked(this.selectedFontId);
            }
        }
        SheetCallback fontCallback = this.callback;
        if (fontCallback != null) {
            fontCallback.onDismiss();
        }
        // Dropping the callback keeps any later dismiss call from reaching it.
        this.callback = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 for both sizes fills the screen; the root view's click listener then covers
                // the area around the sheet content.
                window.setLayout(-1, -1);
            }
        }
        View view = this.getView();
        if (view != null) {
            view.setOnClickListener(new TypeFaceClickListener(this, 0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SheetCallback fontCallback = this.callback;
        // With no callback nobody can receive a choice, so the dialog closes before building the
        // list.
        if (fontCallback == null) {
            this.dismiss();
        } else {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_3a9);
            view.findViewById(R.id.cancel_button_0d1).setOnClickListener(new TypeFaceClickListener(this, 1));
            view.findViewById(R.id.confirm_button_0d7).setOnClickListener(new ClickHandler(13, recyclerView, this));
            TypeFaceAdapter adapter = new TypeFaceAdapter(new FontClickHandler(this, recyclerView));
            FontHelper fontMgr = this.fontContext;
            if (fontMgr == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontContext");
                throw null;
            }
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            Locale locale;
            // API 24 added the locale list; older releases offer only the single
            // Configuration.locale.
            if (Build.VERSION.SDK_INT >= 24) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }

            String language = locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            String lang = language.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lang, "toLowerCase(...)");
            // Builds the language tag passed to loadFonts: en-US gives "en"; Chinese with script
            // "Hans" gives "zh-Hans"; Chinese without a script falls back to the country.
            if (Intrinsics.areEqual(lang, "zh")) {
                if (TextUtils.isEmpty(locale.getScript())) {
                    // Without a script, Macau, Hong Kong and Taiwan use traditional characters
                    String[] cArray = new String[] {"mo", "hk", "tw"};
                    String country = locale.getCountry();
                    Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
                    language = country.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(language, "toLowerCase(...)");
                    // For example, zh-TW lowercases to "tw" and yields "zh-Hant", while zh-CN
                    // yields "zh-Hans".
                    if (ArraysKt.contains(cArray, language)) {
                        lang = "zh-Hant";
                    } else {
                        lang = "zh-Hans";
                    }
                } else {
                    lang = locale.getLanguage();
                    Intrinsics.checkNotNullExpressionValue(lang, "getLanguage(...)");
                    lang = lang.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lang, "toLowerCase(...)");
                    lang += '-' + locale.getScript();
                }
            } else {
                language = locale.getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                lang = language.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lang, "toLowerCase(...)");
            }

            Context context1 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context1, "requireContext(...)");
            ArrayList fonts = fontMgr.loadFonts(context1, lang);
            int index = 0;
            for (Object element : fonts) {
                int next = index + 1;
                // index turns negative only after int overflow, which throwIndexOverflow reports.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Font font = (Font) ((ValueDiffItem) element).value;
                if (font.getId() == this.selectedFontId) {
                    // A matching font that still needs a download is not preselected; the first
                    // row takes the selection instead. If no font matches, no row is marked and
                    // selectedPosition keeps its default 0.
                    if (font.getShouldDownload()) {
                        ((Font) ((ValueDiffItem) fonts.get(0)).value).setSelected(true);
                        adapter.selectedPosition = 0;
                    } else {
                        font.setSelected(true);
                        adapter.selectedPosition = index;
                    }
                }
                index = next;
            }

            // The list is submitted before the adapter is attached, so the first layout pass
            // already has the rows.
            adapter.submitList(fonts);
            recyclerView.setAdapter(adapter);
            fontCallback = this.callback;
            if (fontCallback != null) {
                Context context2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                // Converts 168 dp to pixels with rounding: density 2.0 gives 336.5, cast to 336;
                // density 3.0 gives 504.
                fontCallback.onHeightChanged((int) (context2.getResources().getDisplayMetrics().density * 168 + 0.5F));
            }
        }
    }
}
