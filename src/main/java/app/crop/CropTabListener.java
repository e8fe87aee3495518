/*
 * Connects a material TabLayout to the image crop screen so that each selected tab shows the crop
 * at the same index; reselecting or unselecting a tab does nothing.
 */
package app.crop;

import com.google.android.material.tabs.TabLayout;
import com.rallevex.lovedays.media.crop.ImageCropActivity;

public final class CropTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Its showCropAt receives the position of each selected tab.
     */
    public final ImageCropActivity activity;

    public CropTabListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored. Otherwise its position is passed to showCropAt.
        if (tab != null) {
            int position = tab.getPosition();
            this.activity.showCropAt(position);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
