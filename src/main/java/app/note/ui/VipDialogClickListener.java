/*
 * Dialog button handler that ignores the clicked button index. Action 0 returns at once, and any
 * other action reads getSkuItems() from VipActivity's companion.
 */
package app.note.ui;

import android.content.DialogInterface;

import com.rallevex.lovedays.vip.VipActivity;

import java.util.List;

public final class VipDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public VipDialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                return;
            default:
                List skuItems = VipActivity.Companion.getSkuItems();
                return;
        }
    }
}
