/*
 * Serves as an activity-result callback for a checked-in dialog, and kind picks which of two
 * handlers runs. Kind 0 takes a successful result carrying a "medias" JSON extra, parses it with
 * Gson, and starts an image-crop activity for the first media's URI through the dialog's
 * cropLauncher. Any other kind reads the "uri1" extra of a successful result and saves, through
 * the view model, a copy of its current item built with that string. Both handlers return without
 * action when the result is not OK or carries no data.
 */
package app.checklist3;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ads.flow.DependencyFactory;
import app.crop.ImageCrop;
import app.util2.LayoutUtils;
import kotlin.collections.CollectionsKt;
import checklist.model.ListItemModel;

import com.google.gson.Gson;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.checklist.CheckedInDialog;
import com.rallevex.lovedays.checklist.CheckedInViewModel;
import com.rallevex.lovedays.media.crop.ImageCropActivity;
import com.rallevex.lovedays.media.model.MediaModel;

import java.util.List;

public final class CheckedInResultHandler implements ActivityResultCallback {
    /**
     * 0 routes to the "medias" handler; every other value, not just 1, routes to the "uri1"
     * handler.
     */
    public final int kind;
    public final CheckedInDialog dialog;

    public CheckedInResultHandler(CheckedInDialog checkedInDialog, int kind) {
        this.kind = kind;
        this.dialog = checkedInDialog;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityResult it = (ActivityResult) obj;
                int defaultValue = CheckedInDialog.DEFAULT_VALUE;
                CheckedInDialog checkedInDialog = this.dialog;
                // -1 is Activity.RESULT_OK, so a cancelled result falls through to the bare return
                // with nothing launched or saved.
                if (it.getResultCode() == -1) {
                    Intent data = it.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("medias");
                        if (stringExtra != null) {
                            // The type token from MediaListType tells Gson the element type, and
                            // the list is cast raw. An empty JSON array makes medias.get(0) below
                            // throw IndexOutOfBoundsException, and only the first media is ever
                            // cropped.
                            List medias = (List) new Gson().fromJson(stringExtra, new com.rallevex.lovedays.checklist.MediaListType().type);
                            Context requireContext = checkedInDialog.requireContext();
                            Intent intent = new Intent(requireContext, ImageCropActivity.class);
                            intent.putExtra("uri", ((MediaModel) medias.get(0)).getUri());
                            Resources resources = checkedInDialog.getResources();
                            Context requireContext2 = checkedInDialog.requireContext();
                            // The crop target is sized from the layout's base width and height,
                            // both computed from the dialog's current context and resources.
                            int width = LayoutUtils.getBaseWidth(requireContext2, resources);
                            Resources resources2 = checkedInDialog.getResources();
                            Context requireContext3 = checkedInDialog.requireContext();
                            // The third argument is the current time in milliseconds as a string,
                            // so two requests made in the same millisecond get the same value.
                            ImageCrop imageCrop = new ImageCrop(width, LayoutUtils.getBaseHeight(requireContext3, resources2), String.valueOf(System.currentTimeMillis()), checkedInDialog.getString(R.string.checklist), checkedInDialog.getString(R.string.long_photo));
                            ImageCrop[] imageCropArr = new ImageCrop[1];
                            imageCropArr[0] = imageCrop;
                            // The crop request travels as a one-element ArrayList under
                            // "imageCrops", next to the source URI under "uri".
                            intent.putExtra("imageCrops", CollectionsKt.arrayListOf(imageCropArr));
                            // The crop result is delivered to whatever callback cropLauncher was
                            // registered with, not back to this branch.
                            checkedInDialog.cropLauncher.launch(intent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult it2 = (ActivityResult) obj;
                int defaultValue2 = CheckedInDialog.DEFAULT_VALUE;
                CheckedInDialog checkedInDialog2 = this.dialog;
                if (it2.getResultCode() == -1) {
                    Intent data2 = it2.getData();
                    if (data2 != null) {
                        CheckedInViewModel viewModel = checkedInDialog2.getViewModel();
                        ListItemModel currentItem = checkedInDialog2.getViewModel().getCurrentState();
                        String stringExtra2 = data2.getStringExtra("uri1");
                        if (stringExtra2 == null) {
                            // A missing "uri1" extra is saved as an empty string, never as null.
                            stringExtra2 = "";
                        }
                        // The copy$default mask decides which fields keep the current item's
                        // values and which take the passed ones. DependencyFactory.NO_OP_KIND_10
                        // is handed to saveItem unchanged.
                        viewModel.saveItem(ListItemModel.copy$default(currentItem, null, 0L, 0L, null, stringExtra2, false, 8063), DependencyFactory.NO_OP_KIND_10);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
