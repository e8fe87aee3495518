/*
 * Handles activity results for a BrivaVikBaseFragment's two avatar image sources, chosen by
 * actionId. 0 takes a Boolean result (the capture page), and any other value takes an
 * ActivityResult (the album page). Each branch first ends its Umeng page, using PageTracker's
 * last-ended page so the same page is not ended twice in a row. It then passes a success to the
 * view model or to onImageUriReady.
 */
package app.brivavik.callback;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.PageTracker;

import com.rallevex.lovedays.brivavik.BrivaVikBaseFragment;
import com.umeng.analytics.MobclickAgent;


/**
 * One instance is registered per launcher, and actionId tells which kind of result object will
 * arrive. A mismatch fails the cast.
 */
public final class BrivaVikResultCallback implements ActivityResultCallback {
    public final int actionId;
    public final BrivaVikBaseFragment fragment;

    public BrivaVikResultCallback(BrivaVikBaseFragment brivaVikBaseFragment, int i) {
        this.actionId = i;
        this.fragment = brivaVikBaseFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.actionId;
        BrivaVikBaseFragment brivaVikBaseFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = BrivaVikBaseFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(brivaVikBaseFragment, "this$0");
                // If the capture page was the last one ended, this skips the page end. Otherwise
                // it records the page before calling onPageEnd and sets pageEndReported after the
                // debug log.
                if (!Intrinsics.areEqual(PageTracker.INSTANCE.getLastEndedPage(), "头像拍摄页")) {
                    PageTracker.INSTANCE.setLastEndedPage("头像拍摄页");
                    MobclickAgent.onPageEnd("头像拍摄页");
                    StringBuilder sb = new StringBuilder("page end ");
                    sb.append("头像拍摄页");
                    Log.d("UMLog", sb.toString());
                    PageTracker.INSTANCE.setPageEndReported(true);
                }
                // checkNotNull throws if the launcher delivers a null Boolean.
                Intrinsics.checkNotNull(bool);
                // A false result leaves the view model untouched. Only true reaches
                // onUriPicked, and it passes no uri.
                if (bool.booleanValue()) {
                    brivaVikBaseFragment.getViewModel().onUriPicked(null);
                    return;
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = BrivaVikBaseFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(brivaVikBaseFragment, "this$0");
                // Same one-time page-end logic as the capture branch, keyed on the album page
                // name, so ending one page does not stop the other from being ended.
                if (!Intrinsics.areEqual(PageTracker.INSTANCE.getLastEndedPage(), "头像相册选择页")) {
                    PageTracker.INSTANCE.setLastEndedPage("头像相册选择页");
                    MobclickAgent.onPageEnd("头像相册选择页");
                    StringBuilder sb2 = new StringBuilder("page end ");
                    sb2.append("头像相册选择页");
                    Log.d("UMLog", sb2.toString());
                    PageTracker.INSTANCE.setPageEndReported(true);
                }
                // -1 is Activity.RESULT_OK. Any other code is dropped after the page end.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // A successful result must carry an Intent, or checkNotNull throws. Its
                    // getData uri, which may be null, is passed on without a check.
                    Intrinsics.checkNotNull(data);
                    brivaVikBaseFragment.onImageUriReady(data.getData());
                    return;
                }
                return;
        }
    }
}
