package crop;

import com.google.android.material.tabs.TabLayout;
import com.rallevex.lovedays.brivavik.font_size.ImageCropActivity;

/**
 * Tab listener of the background crop screen (brivavik font_size ImageCropActivity): selecting a
 * tab switches to its ratio mode; reselect and unselect do nothing.
 */
public final class CropTabListener implements TabLayout.OnTabSelectedListener {
    public final ImageCropActivity activity;

    public CropTabListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            this.activity.selectCropRatio(tab.getPosition());
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
