/*
 * Receives results from activities started by the new-note screen. Action 0 rebuilds the picture
 * list from a JSON media list returned in the result. Any other action ends the screen, passing
 * the note back unless the view model's shouldClose is set.
 */
package app.note.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

import app.diff.ValueDiffItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import com.rallevex.lovedays.brivavik.model.ThemeModel;
import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.lovedays.note.NewNoteActivity;
import com.rallevex.lovedays.note.NewNoteActivity.MediaListType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NewNoteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final NewNoteActivity activity;

    public NewNoteResultCallback(NewNoteActivity newNoteActivity, int action) {
        this.action = action;
        this.activity = newNoteActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.action) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled result, missing data or a missing medias
                // extra each return without touching the picture list.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("medias");
                        if (stringExtra != null) {
                            // Gson parses the JSON array using the list type held by
                            // MediaListType, and malformed JSON throws here.
                            Object fromJson = new Gson().fromJson(stringExtra, new MediaListType().type);
                            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                            List list = (List) fromJson;
                            MutableLiveData mutableLiveData = this.activity.getViewModel().pictures;
                            Object currentPictures = this.activity.getViewModel().pictures.getValue();
                            Intrinsics.checkNotNull(currentPictures);
                            // The current list is copied and then cleared, so the old pictures are
                            // replaced rather than added to. pictures must already hold a value,
                            // or checkNotNull throws.
                            List mutableListOf = CollectionsKt.toMutableList((Collection) currentPictures);
                            mutableListOf.clear();
                            // A leading entry is added first, so three returned media give a list
                            // of four items: the leading entry, then one entry per media URI in
                            // the order returned.
                            mutableListOf.add(new ValueDiffItem(new ThemeModel("", false)));
                            Iterable iterable = (Iterable) list;
                            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            Iterator it = iterable.iterator();
                            while (it.hasNext()) {
                                arrayList.add(Boolean.valueOf(mutableListOf.add(new ValueDiffItem(new ThemeModel(((MediaModel) it.next()).getUri(), false)))));
                            }
                            // setValue must be called on the main thread, and activity result
                            // callbacks are delivered there.
                            mutableLiveData.setValue(mutableListOf);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // When shouldClose is set, the screen finishes without any result being set here.
                if (!this.activity.getViewModel().shouldClose) {
                    Intent intent = new Intent();
                    intent.putExtra("note", this.activity.getViewModel().getNote());
                    this.activity.setResult(-1, intent);
                }
                this.activity.finish();
                return;
            }
        }
    }
}
