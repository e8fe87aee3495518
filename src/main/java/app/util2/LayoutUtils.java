package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Size of the check-in picture card that ListItemAdapter's linear (gallery) rows are built around;
 * the rows add their own margin and text space. The card takes two thirds of the screen width, so
 * GalleryRecyclerView centres it with its neighbours showing at both sides (a 1080 px screen gives
 * 720 px), and it has the screen's shape, like the screen-shaped crop box of the background crop.
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Card width in pixels: two thirds of the screen width. */
    public static int getBaseWidth(Context context, Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels * 2 / 3;
    }

    /** Card height in pixels: the card width scaled to the screen's height-to-width ratio. */
    public static int getBaseHeight(Context context, Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) ((long) getBaseWidth(context, resources) * metrics.heightPixels / metrics.widthPixels);
    }
}
