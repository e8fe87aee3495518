/*
 * Receives callbacks from the theme, font-size and font-colour bottom dialogs of a
 * BrivaVikFragment and turns each one into a view-model update plus Umeng analytics events. Most
 * picks build a changed copy of the view model's loveDays value and publish it on brivaVik,
 * leaving loveDays as it was. onImagePicked and onFontColorPicked set applyMode and fontChanged,
 * and onConfirm later reads both to decide whether to reset the view model. onHeightChanged
 * shrinks the fragment's root layout while a dialog is open, and onDismiss restores it. eventName
 * should be set before a dialog opens, because most analytics branches check it.
 */
package app.brivavik.callback;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import billing.BillingManager;

import com.bumptech.glide.ModelMappers;
import com.rallevex.lovedays.databinding.FragmentBrivavikBinding;
import com.rallevex.lovedays.brivavik.BrivaVikFragment;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;
import com.rallevex.lovedays.ui.activity.BaseBrivaVikViewModel;
import com.rallevex.lovedays.ui.dialog.FontSizeDialog;
import com.rallevex.lovedays.ui.dialog.ThemeDialog;
import com.rallevex.lovedays.ui.dialog.UnscollBottomDialog;
import com.umeng.analytics.MobclickAgent;

import com.rallevex.lovedays.checklist.model.DateSpan;



/**
 * Handles theme and font dialog callbacks for one fragment. eventName ("drarinex_bg_click" or
 * "drarinex_more_apply") chooses which analytics labels are sent. applyMode and fontChanged steer
 * what the confirm step in F resets.
 */
public final class BrivaVikCustomizeListener extends com.bumptech.glide.SheetCallback {
    /**
     * onConfirm reads this for a theme dialog. 1 means reset and log the default-background label.
     * 2 means check subscriptions first. Any other value resets only when fontChanged is set. In
     * this class only onImagePicked writes it, and it writes 1.
     */
    public int applyMode;
    /**
     * This is both the Umeng event id and the switch that decides which labels are sent. It is
     * overwritten by callers such as the fragment's background button before the dialog is shown.
     */
    public String eventName;
    /**
     * onFontColorPicked sets this to true. This class never sets it back to false, so after one
     * colour pick every later default-mode confirm resets the view model.
     */
    public boolean fontChanged;
    public final BrivaVikFragment fragment;

    public BrivaVikCustomizeListener(BrivaVikFragment brivaVikFragment) {
        super();
        this.eventName = "drarinex_bg_click";
        this.fragment = brivaVikFragment;
    }

    /**
     * Previews a typeface without sending analytics. checkNotNull throws before any copy is made
     * if loveDays holds no value yet.
     */
    @Override
    public final void onTypefacePicked(int i) {
        BrivaVikFragment brivaVikFragment = this.fragment;
        BaseBrivaVikViewModel viewModel = brivaVikFragment.getViewModel();
        MutableLiveData<DateSpan> mutableLiveData = viewModel.brivaVik;
        DateSpan value = (DateSpan) viewModel.loveDays.getValue();
        Intrinsics.checkNotNull(value);
        // The mask 3071 (bits 0-9 and 11 set) keeps every field of the loveDays value except the
        // eleventh argument, which becomes i. The copy is written to brivaVik, and loveDays is
        // not changed here.
        mutableLiveData.setValue(DateSpan.copy$default(value, null, 0L, null, null, null, null, null, null, 0, 0, i, 3071));
    }

    /**
     * Returns false only for a theme dialog with applyMode 2 while BillingManager reports that
     * subscriptions can be used. Every other path, including unknown dialog types, returns true.
     */
    @Override
    public final boolean onConfirm(UnscollBottomDialog unscollBottomDialog) {
        Intrinsics.checkNotNullParameter(unscollBottomDialog, "dialog");
        boolean z = unscollBottomDialog instanceof ThemeDialog;
        BrivaVikFragment brivaVikFragment = this.fragment;
        if (z) {
            // The confirm label is sent for each theme confirm under the background entry, before
            // the applyMode branches run, so it goes out even on the path that returns false.
            if (Intrinsics.areEqual(this.eventName, "drarinex_bg_click")) {
                Context requireContext = brivaVikFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                String str = this.eventName;
                Intrinsics.checkNotNullParameter(str, "event");
                MobclickAgent.onEventObject(requireContext, str, MapsKt.mapOf(new Pair(str, "确认")));
            }
            // Example: applyMode 0 with fontChanged false returns true with no reset and no
            // further events. The same case with fontChanged true resets first.
            int i = this.applyMode;
            if (i != 1) {
                if (i != 2) {
                    if (this.fontChanged) {
                        brivaVikFragment.getViewModel().reset();
                    }
                    return true;
                }
                // With subscriptions usable the method returns false at this point, skipping both
                // the reset and the background-choice events.
                if (BillingManager.INSTANCE.canUseSubscriptions()) {
                    return false;
                }
                // Without subscriptions the reset runs before any event. After it, exactly one
                // label goes out, chosen by eventName: custom background under bg_click, change
                // background under more_apply.
                brivaVikFragment.getViewModel().reset();
                if (Intrinsics.areEqual(this.eventName, "drarinex_bg_click")) {
                    Context requireContext2 = brivaVikFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    String str2 = this.eventName;
                    Intrinsics.checkNotNullParameter(str2, "event");
                    MobclickAgent.onEventObject(requireContext2, str2, MapsKt.mapOf(new Pair(str2, "自定义背景")));
                }
                if (Intrinsics.areEqual(this.eventName, "drarinex_more_apply")) {
                    Context requireContext3 = brivaVikFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    String str3 = this.eventName;
                    Intrinsics.checkNotNullParameter(str3, "event");
                    MobclickAgent.onEventObject(requireContext3, str3, MapsKt.mapOf(new Pair(str3, "更换背景")));
                }
            } else {
                // Unlike the applyMode 2 path, this path resets without asking billing first.
                brivaVikFragment.getViewModel().reset();
                if (Intrinsics.areEqual(this.eventName, "drarinex_bg_click")) {
                    Context requireContext4 = brivaVikFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    String str4 = this.eventName;
                    Intrinsics.checkNotNullParameter(str4, "event");
                    MobclickAgent.onEventObject(requireContext4, str4, MapsKt.mapOf(new Pair(str4, "默认背景")));
                }
                if (Intrinsics.areEqual(this.eventName, "drarinex_more_apply")) {
                    Context requireContext5 = brivaVikFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                    String str5 = this.eventName;
                    Intrinsics.checkNotNullParameter(str5, "event");
                    MobclickAgent.onEventObject(requireContext5, str5, MapsKt.mapOf(new Pair(str5, "更换背景")));
                }
            }
        } else if (unscollBottomDialog instanceof FontSizeDialog) {
            // A font-size confirm always logs under "drarinex_more_apply", whatever eventName
            // holds, and then resets the view model.
            Context requireContext6 = brivaVikFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
            MobclickAgent.onEventObject(requireContext6, "drarinex_more_apply", MapsKt.mapOf(new Pair("drarinex_more_apply", "字体大小")));
            brivaVikFragment.getViewModel().reset();
        }
        return true;
    }

    /**
     * Undoes what onHeightChanged applied: it restores scale 1 and zero translation and clears the
     * fragment's theme-dialog reference. showStatus is posted with postValue, so observers get
     * false on a later main-thread pass and not within this call.
     */
    @Override
    public final void onDismiss() {
        BrivaVikFragment brivaVikFragment = this.fragment;
        brivaVikFragment.getViewModel().showStatus.postValue(Boolean.FALSE);
        FragmentBrivavikBinding binding = brivaVikFragment.binding3;
        // A null binding3 throws UninitializedPropertyAccessException naming "binding". The throw
        // null after it never runs.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View rootLayout = binding.rootLayout;
        rootLayout.setScaleX(1.0f);
        rootLayout.setScaleY(1.0f);
        rootLayout.setTranslationY(0.0f);
        brivaVikFragment.setThemeDialog(null);
    }

    /**
     * Sends the cancel label only for a theme dialog under bg_click. It then previews the two
     * strings and the int only when both strings are non-null.
     */
    @Override
    public final void onCancel(DialogFragment dialogFragment, String str, String str2, int i) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
        boolean z = dialogFragment instanceof ThemeDialog;
        BrivaVikFragment brivaVikFragment = this.fragment;
        if (z && Intrinsics.areEqual(this.eventName, "drarinex_bg_click")) {
            Context requireContext = brivaVikFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            String str3 = this.eventName;
            Intrinsics.checkNotNullParameter(str3, "event");
            MobclickAgent.onEventObject(requireContext, str3, MapsKt.mapOf(new Pair(str3, "取消")));
        }
        // If either string is null, only the cancel event, if any, has happened, and brivaVik
        // keeps its current value.
        if (str == null || str2 == null) {
            return;
        }
        BaseBrivaVikViewModel viewModel = brivaVikFragment.getViewModel();
        // getClass here only acts as a null check, throwing NullPointerException if getViewModel
        // returned null.
        viewModel.getClass();
        MutableLiveData<DateSpan> mutableLiveData = viewModel.brivaVik;
        DateSpan value = (DateSpan) viewModel.loveDays.getValue();
        Intrinsics.checkNotNull(value);
        // Mask 3647 has bits 0-5 and 9-11 set and bits 6-8 clear. So only the seventh, eighth and
        // ninth arguments (str, str2, i) replace the loveDays fields, and every other field is
        // kept.
        mutableLiveData.setValue(DateSpan.copy$default(value, null, 0L, null, null, null, null, str, str2, i, 0, 0, 3647));
    }

    /**
     * Shrinks the root layout to fit above a panel i pixels tall. Both axes are scaled to (height
     * - i) / height, and the layout is shifted up by half of i.
     */
    @Override
    public final void onHeightChanged(int i) {
        BrivaVikFragment brivaVikFragment = this.fragment;
        FragmentBrivavikBinding binding = brivaVikFragment.binding3;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height = binding.rootLayout.getHeight();
        // Example: height 2000 and i 500 give f = 1500 / 2000 = 0.75. The cast makes this float
        // division, so it does not truncate to 0.
        float f = (float) (height - i) / height;
        FragmentBrivavikBinding binding2 = brivaVikFragment.binding3;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View rootLayout = binding2.rootLayout;
        rootLayout.setScaleX(f);
        rootLayout.setScaleY(f);
        // -i / 2 is integer division before it becomes a float. Example: i 501 gives -250, not
        // -250.5.
        rootLayout.setTranslationY(-i / 2);
    }

    /**
     * Sends a colour label whose wording depends on eventName, marks fontChanged so that a later
     * default-mode confirm resets, and previews colour i.
     */
    @Override
    public final void onFontColorPicked(int i) {
        boolean areEqual = Intrinsics.areEqual(this.eventName, "drarinex_bg_click");
        BrivaVikFragment brivaVikFragment = this.fragment;
        if (areEqual) {
            Context requireContext = brivaVikFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            String str = this.eventName;
            Intrinsics.checkNotNullParameter(str, "event");
            MobclickAgent.onEventObject(requireContext, str, MapsKt.mapOf(new Pair(str, "字体颜色修改")));
        }
        if (Intrinsics.areEqual(this.eventName, "drarinex_more_apply")) {
            Context requireContext2 = brivaVikFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            String str2 = this.eventName;
            Intrinsics.checkNotNullParameter(str2, "event");
            MobclickAgent.onEventObject(requireContext2, str2, MapsKt.mapOf(new Pair(str2, "字体颜色")));
        }
        // This is set before the preview, so it stays true even if the checkNotNull below throws.
        this.fontChanged = true;
        BaseBrivaVikViewModel viewModel = brivaVikFragment.getViewModel();
        MutableLiveData<DateSpan> mutableLiveData = viewModel.brivaVik;
        DateSpan value = (DateSpan) viewModel.loveDays.getValue();
        Intrinsics.checkNotNull(value);
        // Mask 3839 leaves only bit 8 clear, so the ninth argument, i, is the only field taken
        // from this call.
        mutableLiveData.setValue(DateSpan.copy$default(value, null, 0L, null, null, null, null, null, null, i, 0, 0, 3839));
    }

    /**
     * Sends an event only under "drarinex_more_apply". It uses the same 3071 mask as
     * onTypefacePicked, so only the typeface field changes, and the copy is converted by
     * ModelMappers.toDrariNexData before it reaches the view model.
     */
    @Override
    public final void onTypefaceApplied(int i) {
        boolean areEqual = Intrinsics.areEqual(this.eventName, "drarinex_more_apply");
        BrivaVikFragment brivaVikFragment = this.fragment;
        if (areEqual) {
            Context requireContext = brivaVikFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            String str = this.eventName;
            Intrinsics.checkNotNullParameter(str, "event");
            MobclickAgent.onEventObject(requireContext, str, MapsKt.mapOf(new Pair(str, "字体样式")));
        }
        BrivaVikViewModel viewModel = brivaVikFragment.getViewModel();
        DateSpan value = (DateSpan) viewModel.loveDays.getValue();
        Intrinsics.checkNotNull(value);
        // Unlike J, the updated copy goes through runAction instead of being set on brivaVik
        // directly.
        viewModel.runAction(ModelMappers.toDrariNexData(DateSpan.copy$default(value, null, 0L, null, null, null, null, null, null, 0, 0, i, 3071)));
    }

    /**
     * Picking and applying a font size both just pass the value to setFormat, with no analytics
     * and no change to fontChanged.
     */
    @Override
    public final void onFontSizePicked(int i) {
        this.fragment.getViewModel().setFormat(i);
    }

    @Override
    public final void onFontSizeApplied(int i) {
        this.fragment.getViewModel().setFormat(i);
    }

    /**
     * checkNotNullParameter throws on a null uri. An empty uri leaves applyMode as it was but is
     * still passed to setImageUri, always with an empty second argument.
     */
    @Override
    public final void onImagePicked(String str) {
        Intrinsics.checkNotNullParameter(str, "uri");
        if (str.length() != 0) {
            this.applyMode = 1;
        }
        this.fragment.getViewModel().setImageUri(str, "");
    }

    /**
     * Under "drarinex_more_apply" a tab change sends nothing at all.
     */
    @Override
    public final void onTabSelected(int i) {
        BrivaVikFragment brivaVikFragment = this.fragment;
        // Tab 0 logs the background-tab label, and any other tab logs the font-colour-tab label.
        // Both are sent only under "drarinex_bg_click".
        if (i != 0) {
            if (Intrinsics.areEqual(this.eventName, "drarinex_bg_click")) {
                Context requireContext = brivaVikFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                String str = this.eventName;
                Intrinsics.checkNotNullParameter(str, "event");
                MobclickAgent.onEventObject(requireContext, str, MapsKt.mapOf(new Pair(str, "字体颜色tab")));
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(this.eventName, "drarinex_bg_click")) {
            Context requireContext2 = brivaVikFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            String str2 = this.eventName;
            Intrinsics.checkNotNullParameter(str2, "event");
            MobclickAgent.onEventObject(requireContext2, str2, MapsKt.mapOf(new Pair(str2, "背景tab")));
        }
    }
}
