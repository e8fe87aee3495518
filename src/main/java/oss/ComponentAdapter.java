package oss;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import album.AlbumFragmentCallback;

import buffer.BufferPool;

import cache.ConfigWrapper;
import cache.DigestWrapper;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.rallevex.lovedays.databinding.ActivityNewEventBindingImpl;
import com.rallevex.lovedays.databinding.ActivityNewNoteBindingImpl;
import com.rallevex.lovedays.databinding.ActivityNoteDetailBindingImpl;
import com.rallevex.lovedays.event.NewEventViewModel;
import com.rallevex.lovedays.note.NewNoteViewModel;
import com.rallevex.lovedays.note.NoteDetailViewModel;

import config.FontDownloadConfig;

import defaults.DefaultStrategy;

import encode.GeneratorState;
import encode.SelectionListener;

import app.event.EventModel;

import fragment.ChangeListener;
import fragment.FragmentHost;

import http.OutputModeResolver;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;

import json.JsonValue;

import model.NoteModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.pool.Factory;

import registry.DeviceRegistry;

import request.Request;

import session.VolumeTarget;

import state.ModeMap;
import state.ViewBounds;

import strategy.ComponentStrategy;
import strategy.ReleaseListener;
import strategy.RenderParams;
import strategy.StrategyFactory;
import strategy.StrategyRequest;

import traverse.TraverseCallback;
import traverse.TraverseSource;

import util.Checks;
import kotlin.jvm.internal.Intrinsics;

import visit.ViewVisitor;

import writer.JsonEncoder;
import writer.JsonWriterConfig;

/**
 * One class serves many roles: _switch_field_ picks the branch in each method, and the delegate's
 * type must match that role, or the casts throw ClassCastException.
 */
public final class ComponentAdapter implements ClientHandler, Factory, StrategyFactory,
        ReleaseListener, SelectionListener, ChangeListener, AdViewParentApi,
        TraverseCallback, InverseBindingListener, AlbumFragmentCallback  {
    public Object delegate;
    public int _switch_field_;

    /**
     * Stores the target and role code as given, with no checks; the caller must pair them
     * correctly.
     */
    public ComponentAdapter(Object target, int requestCode) {
        this._switch_field_ = requestCode;
        this.delegate = target;
    }

    @Override
    public final String toString() {
        // Only codes 11 and 12 append the delegate as the fragment; every other code prints just
        // the identity string.
        switch (this._switch_field_){
            case 11:
                return super.toString() + "{fragment=" + (FragmentHost) delegate + "}";
            case 12:
                SupportRequestManagerFragment thisSupport = (SupportRequestManagerFragment) delegate;
                return super.toString() + "{fragment=" + thisSupport + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Returns a new digest wrapper on every call. SHA-256 is required on every Java platform, so
     * the checked exception is only rethrown unchecked.
     */
    @Override
    public final Object create() {
        try {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Forwards the configuration change to the delegate, which must be an AdView.
        AdView.access$001((AdView) delegate, newConfig);
    }

    @Override
    public final void executeRequest(Request request) {
        ((ClientHandler) delegate).executeRequest(request);
    }

    /**
     * Inverse binding: code 25 copies the edited text into the new note's content, 24 into the
     * event title, and any other code (the note detail's textTime) into the note detail title. In the note cases, a null view
     * model, LiveData or value drops the edit without error.
     */
    @Override
    public final void onChange() {
        switch (_switch_field_) {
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
                    noteModel.content = updatedValue;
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

    @Override
    public final StrategyRequest createStrategy(RenderParams params) {
        // Both branches cast the delegate to ComponentAdapter; code 7 uses the component strategy
        // with mode 1, and every other code uses the default one.
        switch (_switch_field_) {
            case 7:
                return new ComponentStrategy((ComponentAdapter) delegate, 1);
            default:
                return new DefaultStrategy((ComponentAdapter) this.delegate);
        }
    }

    @Override
    public final boolean writeStreamToFile(Object data, File file, GeneratorState options) {
        InputStream stream = (InputStream) data;
        byte[] buffer = (byte[])((BufferPool)this.delegate)
                .get(65536, byte[].class);
        OutputStream os = null;

        try {
            OutputStream fos = new FileOutputStream(file);
            // Assigned before the copy starts, so the finally block can close the file if a write
            // fails.
            os = fos;

            int count;
            while((count = stream.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }

            fos.close();
            return true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            // Closing again after a successful close has no effect on FileOutputStream.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }

            ((BufferPool)this.delegate).put(buffer);
        }
    }

    /**
     * Code 18 visits each visible root window once, and `view` and `ordered` are ignored. Every
     * other code visits the direct children of a ViewGroup, and a plain View yields no visits.
     */
    public final void traverseViews(View view, JSONObject mapResult, TraverseSource source, boolean ordered, boolean traverseInVisible) {
        int i = 0;
        switch (this._switch_field_) {
            case 18: {
                ArrayList<View> rootViews = new ArrayList<>();
                DeviceRegistry registry = DeviceRegistry.instance;
                if (registry != null) {
                    Collection targets = registry.getTargets();
                    // Sized from the target count, e.g. 10 targets give 23. Identity keys make
                    // roots compare by reference rather than by equals().
                    IdentityHashMap<View, View> rootViewHashMap = new IdentityHashMap<>(targets.size() * 2 + 3);
                    for (VolumeTarget target : (Collection<VolumeTarget>) targets) {
                        View item = (View) target.viewRef.get();
                        if (item != null) {
                            // Visible only when attached, shown and no view up the tree is fully transparent
                            boolean visible = false;
                            if (item.isAttachedToWindow() && item.isShown()) {
                                visible = true;
                                View anyRoot = item;
                                while (anyRoot != null) {
                                    if (anyRoot.getAlpha() == 0.0F) {
                                        visible = false;
                                        break;
                                    }
                                    ViewParent parent = anyRoot.getParent();
                                    anyRoot = parent instanceof View ? (View) parent : null;
                                }
                            }
                            if (visible) {
                                View rootView = item.getRootView();
                                // Several targets can share one root; the map ensures that root is
                                // visited once.
                                if (rootView != null && !rootViewHashMap.containsKey(rootView)) {
                                    rootViewHashMap.put(rootView, rootView);
                                    float z = rootView.getZ();
                                    // Keep the root views sorted by elevation
                                    int index = rootViews.size();
                                    // Insertion from the back puts the lowest elevation first and
                                    // keeps equal elevations in discovery order. For example,
                                    // existing Z values [0, 4] and a new 2 give [0, 2, 4].
                                    while (index > 0 && rootViews.get(index - 1).getZ() > z) {
                                        index--;
                                    }
                                    rootViews.add(index, rootView);
                                }
                            }
                        }
                    }
                }
                for (View rootView : rootViews) {
                    // Root windows report to the delegate callback, while child visits below
                    // report to this adapter.
                    TraverseCallback callback = (TraverseCallback) this.delegate;
                    ((ViewVisitor) source).visit(rootView, callback, mapResult, traverseInVisible);
                }
                return;
            }
            default:
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    if (ordered) {
                        // Children are grouped by Z and the groups visited in ascending Z, with
                        // child-index order inside each group. Float keys use equals(), so 0.0 and
                        // -0.0 form separate groups.
                        HashMap<Float, ArrayList<View>> hashMap = new HashMap<>();
                        for (; i < group.getChildCount(); i++) {
                            View child = group.getChildAt(i);
                            ArrayList<View> children = hashMap.get(child.getZ());
                            if (children == null) {
                                children = new ArrayList<>();
                                hashMap.put(child.getZ(), children);
                            }
                            children.add(child);
                        }
                        ArrayList<Float> keySet = new ArrayList<>(hashMap.keySet());
                        Collections.sort(keySet);
                        for (Float key : keySet) {
                            for (View child : hashMap.get(key)) {
                                ((ViewVisitor) source).visit(child, this, mapResult, traverseInVisible);
                            }
                        }
                    } else {
                        for (; i < group.getChildCount(); i++) {
                            View child = group.getChildAt(i);
                            ((ViewVisitor) source).visit(child, this, mapResult, traverseInVisible);
                        }
                    }
                }
                return;
        }
    }

    public final JSONObject getViewBounds(View view) {
        switch (this._switch_field_) {
            case 18: {
                // Code 18 ignores the view and returns zero bounds carrying only the
                // noOutputDevice flag.
                JSONObject viewBounds = ViewBounds.of(0, 0, 0, 0);
                UiModeManager uiModeManager = com.bumptech.glide.c_2.d;
                int defaultMode = 2;
                // Mode type 1 is UI_MODE_TYPE_NORMAL and gives 2, and 4 is UI_MODE_TYPE_TELEVISION
                // and gives 1. Any other type, or a missing manager, leaves 3.
                int deviceType = 3;
                if (uiModeManager != null) {
                    int currentModeType = uiModeManager.getCurrentModeType();
                    if (currentModeType != 1) {
                        if (currentModeType == 4) {
                            deviceType = 1;
                        }
                    } else {
                        deviceType = 2;
                    }
                }
                // Only the television case swaps in a different output mode.
                int outputMode = deviceType == 1 ? com.bumptech.glide.d_2.e_4 : defaultMode;
                boolean noOutputDevice = false;
                switch (ModeMap.map[OutputModeResolver.resolve(outputMode)]) {
                    case 1:
                        noOutputDevice = true;
                        break;
                    default:
                        break;
                }
                try {
                    viewBounds.put("noOutputDevice", noOutputDevice);
                } catch (JSONException e) {
                    Checks.logError("Error with setting output device status", e);
                }
                return viewBounds;
            }
            default:
                JSONObject viewBounds2;
                if (view == null) {
                    viewBounds2 = ViewBounds.of(0, 0, 0, 0);
                } else {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // The delegate is the shared int[2] from the code-19 constructor. Each call
                    // overwrites it, so the values hold only until the next call.
                    view.getLocationOnScreen((int[]) this.delegate);
                    int[] onScreenXY = (int[]) this.delegate;
                    viewBounds2 = ViewBounds.of(onScreenXY[0], onScreenXY[1], width, height);
                }
                return viewBounds2;
        }
    }

    /**
     * The argument is ignored. The adapter takes role 8 and wraps itself in a ConfigWrapper.
     */
    public ComponentAdapter(Object unused) {
        this._switch_field_ = 8;
        this.delegate = new ConfigWrapper(this);
    }

    public ComponentAdapter(Context context, String endpoint, int unused) {
        this(context, endpoint);
    }

    /**
     * Code 10 nests a role-8 adapter, 14 leaves no delegate, and 19 gets the two-int location
     * buffer. Any other code gets a role-6 adapter whose delegate points back at this one.
     */
    public ComponentAdapter(int keyMember) {
        this._switch_field_ = keyMember;
        switch (keyMember){
            case 10:
                this.delegate = new ComponentAdapter((Object) null);
                return;
            case 14:
                this.delegate = null;
                return;
            case 19:
                this.delegate = new int[2];
                return;
            default:
                this.delegate = new ComponentAdapter(this, 6);
        }
    }

    /**
     * Role 0 forwards executeRequest to a client built for this endpoint.
     */
    public ComponentAdapter(Context context, String endpoint) {
        ComponentAdapter shared = FontDownloadConfig.adapter;
        this._switch_field_ = 0;
        this.delegate = new OssRequestClient(context, endpoint);
    }

    /**
     * The delegate must be a JsonWriterConfig supplying the separators. The writer is flushed but
     * left open.
     */
    public final void writeJson(JsonValue value, BufferedWriter writer) throws IOException {
        JsonEncoder encoder = new JsonEncoder(writer, ((JsonWriterConfig) delegate).indent, ((JsonWriterConfig) delegate).newline, ((JsonWriterConfig) delegate).colon, ((JsonWriterConfig) delegate).comma);
        encoder.write(value);
        encoder.finish();
        encoder.out.flush();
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
        return getAssetManager();
    }
}
