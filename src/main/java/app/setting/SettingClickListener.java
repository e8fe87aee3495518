/*
 * Handles two click actions on the settings screen, picked by the kind number. Kind 0 closes
 * SettingActivity. Any other kind records an analytics event under the "setting_click" key and
 * then opens VipActivity.
 */
package app.setting;

import android.content.Intent;
import android.view.View;

import com.rallevex.lovedays.ui.fragment.setting.SettingActivity;
import com.rallevex.lovedays.vip.VipActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
  public final int kind;

  public final SettingActivity activity;

  public SettingClickListener(SettingActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final int kind = this.kind;
    final SettingActivity activity = this.activity;
    final SettingActivity settingActivity = activity;
    switch(kind) {
      case 0:
        int defaultPosition = SettingActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        settingActivity.finish();
        break;
      default:
        int defaultPosition1 = SettingActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        // The event carries one attribute whose key matches the event name, and it is logged
        // before the new screen starts.
        Pair<String, String> pairs = new Pair("setting_click", "\u8ba2\u9605\u6309\u94ae");
        MobclickAgent.onEventObject(settingActivity, "setting_click", kotlin.collections.MapsKt.mapOf(pairs));
        // Explicit intent inside the app; the settings screen stays in the back stack beneath it.
        Intent intent = new Intent(settingActivity, VipActivity.class);
        settingActivity.startActivity(intent);
        break;
    }
  }
}
