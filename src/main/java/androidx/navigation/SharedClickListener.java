package androidx.navigation;

import android.view.View;

import com.rallevex.lovedays.ui.dialog.CloseRemindDialog;
import com.rallevex.lovedays.vip.VipSkuAdapter;

/**
 * Click listener shared by several screens (an R8-merged lambda class): kind picks the action and
 * target is the object it acts on.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SharedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8: {
                // The picker's done button: the selection goes back as "medias" JSON.
                com.rallevex.lovedays.media.AlbumActivity activity = (com.rallevex.lovedays.media.AlbumActivity) target;
                activity.getViewModel().emitSelectedJson(null, new app.album.ui.AlbumActionHandler(activity, 1));
                return;
            }
            case 12:
                // The close-remind sheet's only button closes it.
                ((CloseRemindDialog) target).dismiss();
                return;
            case 14: {
                // A VIP plan row (VipSkuAdapter tags each row with its position): it becomes the
                // selected plan, the rows rebind to show it, and the screen hears of the position.
                VipSkuAdapter adapter = (VipSkuAdapter) target;
                int position = (Integer) view.getTag();
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                adapter.onClick.invoke(position);
                return;
            }
            default:
                return;
        }
    }
}
