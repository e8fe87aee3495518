/*
 * One listener type serves several buttons of a BrivaVikFragment. Each instance is fixed to one
 * action when it is built and keeps no other state. A click reports to Umeng first and then opens
 * a dialog through the fragment's child fragment manager, closes the host activity, or prepares
 * the fragment's shared theme callback before showing the theme dialog.
 */
package app.brivavik.callback;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rallevex.lovedays.brivavik.BrivaVikFragment;
import com.rallevex.lovedays.ui.dialog.BrivavikMoreDialog;
import com.umeng.analytics.MobclickAgent;



/**
 * actionId picks the button. 0 opens BrivavikMoreDialog, 1 finishes the host activity, and any
 * other value opens the theme dialog. Every branch first logs a "drarinex_click" event.
 */
public final class BrivaVikFragmentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Every value other than 0 and 1 takes the default branch.
     */
    public final int actionId;
    public final BrivaVikFragment fragment;

    public BrivaVikFragmentClickListener(BrivaVikFragment brivaVikFragment, int i) {
        this.actionId = i;
        this.fragment = brivaVikFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        BrivaVikFragment brivaVikFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = BrivaVikFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(brivaVikFragment, "this$0");
                Context requireContext = brivaVikFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MobclickAgent.onEventObject(requireContext, "drarinex_click", MapsKt.mapOf(new Pair("drarinex_click", "更多功能")));
                // The menu dialog's listener is a BrivaVikMenuLambda bound to this fragment with
                // selector 0. It is stored on the dialog as a plain field before show.
                BrivaVikMenuLambda brivaVikMenuLambda = new BrivaVikMenuLambda(brivaVikFragment, 0);
                BrivavikMoreDialog brivavikMoreDialog = new BrivavikMoreDialog();
                brivavikMoreDialog.listener = brivaVikMenuLambda;
                // Showing through the child fragment manager makes the dialog a child of this
                // fragment. No tag is given.
                brivavikMoreDialog.show(brivaVikFragment.getChildFragmentManager(), (String) null);
                return;
            case 1:
                int i3 = BrivaVikFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(brivaVikFragment, "this$0");
                Context requireContext2 = brivaVikFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                MobclickAgent.onEventObject(requireContext2, "drarinex_click", MapsKt.mapOf(new Pair("drarinex_click", "返回")));
                // getActivity returns null once the fragment is detached. In that case the click
                // only logs the back event.
                Activity activity = brivaVikFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                int i4 = BrivaVikFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(brivaVikFragment, "this$0");
                Context requireContext3 = brivaVikFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                MobclickAgent.onEventObject(requireContext3, "drarinex_click", MapsKt.mapOf(new Pair("drarinex_click", "背景")));
                BrivaVikCustomizeListener brivaVikCustomizeListener = brivaVikFragment.getThemeCallback();
                // getClass here only acts as a null check, throwing NullPointerException if
                // getThemeCallback returned null, before eventName is written.
                brivaVikCustomizeListener.getClass();
                // themeCallback is shared, and its analytics branches key on eventName. It is set
                // to "drarinex_bg_click" before the dialog opens so that its callbacks report under
                // this entry point.
                brivaVikCustomizeListener.eventName = "drarinex_bg_click";
                brivaVikFragment.showThemeDialog(false);
                return;
        }
    }
}
