package oss;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Base64;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.rallevex.lovedays.databinding.ActivityNewEventBindingImpl;
import com.rallevex.lovedays.databinding.ActivityNewNoteBindingImpl;
import com.rallevex.lovedays.databinding.ActivityNoteDetailBindingImpl;
import com.rallevex.lovedays.event.NewEventViewModel;
import com.rallevex.lovedays.note.NewNoteViewModel;
import com.rallevex.lovedays.note.NoteDetailViewModel;

import app.event.EventModel;

import java.io.ByteArrayInputStream;

import model.NoteModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many roles: kind picks the branch in each method, and the delegate's
 * type must match that role, or the casts throw ClassCastException.
 */
public final class ComponentAdapter implements InverseBindingListener {
    public Object delegate;
    public int kind;

    /**
     * Stores the target and role code as given, with no checks; the caller must pair them
     * correctly.
     */
    public ComponentAdapter(Object target, int requestCode) {
        this.kind = requestCode;
        this.delegate = target;
    }

    public ComponentAdapter(Context context, String endpoint, int unused) {
        this(context, endpoint);
    }

    /**
     * Role 0 stands for the OSS client of this endpoint. The Aliyun OSS client itself
     * (OssRequestClient) stays out of the build and OSS is switched off (OssOptions), so the role
     * keeps only the endpoint.
     */
    public ComponentAdapter(Context context, String endpoint) {
        this.kind = 0;
        this.delegate = endpoint;
    }

    @Override
    public final String toString() {
        // Only code 12 appends the delegate as the fragment; every other code prints just
        // the identity string.
        switch (this.kind){
            case 12:
                SupportRequestManagerFragment thisSupport = (SupportRequestManagerFragment) delegate;
                return super.toString() + "{fragment=" + thisSupport + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Inverse binding: code 25 copies the edited text into the new note's title, 24 into the
     * event title, and any other code (the note detail's textTime) into the note detail title. In the note cases, a null view
     * model, LiveData or value drops the edit without error.
     */
    @Override
    public final void onChange() {
        switch (kind) {
            case 25: {
                String updatedValue = TextViewBindingAdapter.getTextString(((ActivityNewNoteBindingImpl) delegate).noteEdit);
                NewNoteViewModel viewModel = ((ActivityNewNoteBindingImpl) delegate).viewModel;
                if ((viewModel != null ? 1 : 0) == 0) {
                    return;
                }
                LiveData<NoteModel> liveData = viewModel.noteLiveData;
                if ((liveData != null ? 1 : 0) == 0) {
                    return;
                }
                NoteModel noteModel = (NoteModel) liveData.getValue();
                if ((noteModel != null ? 1 : 0) != 0) {
                    noteModel.getClass();
                    Intrinsics.checkNotNullParameter(updatedValue, "<set-?>");
                    noteModel.title = updatedValue;
                }
                return;
            }
            case 24: {
                String updatedValue2 = TextViewBindingAdapter.getTextString(((ActivityNewEventBindingImpl) delegate).titleEdit);
                NewEventViewModel viewModel2 = ((ActivityNewEventBindingImpl) delegate).vm;
                if ((viewModel2 != null ? 1 : 0) == 0) {
                    return;
                }
                EventModel model = viewModel2.getEvent();
                Intrinsics.checkNotNullParameter(updatedValue2, "<set-?>");
                model.title = updatedValue2;
                return;
            }
            default: {
                String updatedContent = TextViewBindingAdapter.getTextString(((ActivityNoteDetailBindingImpl)delegate).textTime);
                NoteDetailViewModel viewModel = ((ActivityNoteDetailBindingImpl)delegate).viewModel;
                if((viewModel!=null?1:0)==0){
                    return;
                }
                LiveData<NoteModel>liveData = viewModel.noteLiveData;
                if((liveData!=null?1:0)==0){
                    return;
                }
                NoteModel model = (NoteModel) liveData.getValue();
                if((model!=null?1:0)!=0){
                    model.getClass();
                    Intrinsics.checkNotNullParameter(updatedContent,"<set-?>");
                    model.title = updatedContent;
                }
                return;
            }
        }
    }

    /**
     * Accepts only "data:image…;base64,<payload>", split at the first comma. For example,
     * "data:image/png;base64,QUJD" passes the checks and its 4 payload characters decode to 3
     * bytes. A malformed payload makes Base64.decode throw IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] data = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
        return new ByteArrayInputStream(data);
    }

    public static AssetManager getAssetManager() {
        return Resources.getSystem().getAssets();
    }
}
