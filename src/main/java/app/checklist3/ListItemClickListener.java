/*
 * Handles clicks on the list-item screen, and kind chooses the action. Kind 0 logs a detail-click
 * analytics event and finishes the activity. Every other kind logs the same event with a different
 * label and shows an input dialog whose confirmed text is handed to a ListItemAction built for
 * this activity.
 */
package app.checklist3;

import android.view.View;

import kotlin.Pair;
import app.util2.DialogHelper;

import kotlin.collections.MapsKt;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.checklist.ListItemActivity;
import com.rallevex.lovedays.ui.dialog.InputDialog;
import com.umeng.analytics.MobclickAgent;

public final class ListItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ListItemActivity activity;

    public ListItemClickListener(ListItemActivity listItemActivity, int kind) {
        this.kind = kind;
        this.activity = listItemActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int activityValue = ListItemActivity.DEFAULT_VALUE;
                // The event name doubles as the key of its one-entry attribute map, and the value
                // tells the two branches apart.
                MobclickAgent.onEventObject(this.activity, "checklist_detail_click", MapsKt.mapOf(new Pair("checklist_detail_click", "返回")));
                // finish closes the activity after the event is logged, so logging happens first.
                this.activity.finish();
                return;
            default:
                int activityValue2 = ListItemActivity.DEFAULT_VALUE;
                MobclickAgent.onEventObject(this.activity, "checklist_detail_click", MapsKt.mapOf(new Pair("checklist_detail_click", "添加事项")));
                ListItemActivity listItemActivity = this.activity;
                int inputValue = InputDialog.DEFAULT_VALUE;
                String string = listItemActivity.getString(R.string.add_item);
                String string2 = this.activity.getString(R.string.please_enter_the_name);
                String string3 = this.activity.getString(R.string.insert);
                // Arguments are the title, an empty initial text, the hint, the button label, 25
                // and the callback; ListItemAction gets kind 4. The dialog is shown through the
                // activity's support fragment manager with an empty tag.
                DialogHelper.createInputDialog(string, "", string2, string3, 25, new ListItemAction(this.activity, 4)).show(this.activity.getSupportFragmentManager(), "");
                return;
        }
    }
}
