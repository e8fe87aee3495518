/*
 * Backs the BrivaVik screen with state kept in LiveData. Two display flags mirror the "from_zero"
 * and "format_time" preferences. A listener registered in the constructor keeps them current, and
 * onCleared unregisters it. Image, reset and format changes each start from the DateSpan currently
 * held in loveDays and build an edited copy. updateImage and reset turn that copy into
 * DrariNexData and save it through runAction, which works in viewModelScope. setImageUri and
 * setFormat instead place the copy straight into brivaVik. An image picker uses pendingAction and
 * pendingUri to record what to do with its result, and onUriPicked reads both once the result
 * arrives.
 */
package com.rallevex.lovedays.brivavik;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.ModelMappers;
import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.ui.activity.BaseBrivaVikViewModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import app.binding.SingletonComponentImpl;
import dagger.hilt.EntryPoints;

import app.drarinex.data.DaoHolderRef;
import app.drarinex.data.DrariNexData;

import com.rallevex.lovedays.checklist.model.DateSpan;

import app.brivavik.callback.SaveBrivaVikLauncher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class BrivaVikViewModel extends BaseBrivaVikViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Code of the image action awaiting a picker result, or -1 when none is pending. onUriPicked
     * acts on 26, 27, 28 and 29 and ignores every other value.
     */
    public int pendingAction;
    /**
     * Fallback image location that onUriPicked uses when the picker returns a null uri.
     */
    public Uri pendingUri;
    public final SharedPreferences preferences;
    public final MutableLiveData fromZero;
    public final MutableLiveData formatTime;
    public final AppDatabase appDatabase;
    public final MutableLiveData showStatus;
    /** True hides the flow of the loving-day screen (its binding shows the flow otherwise). */
    public final MutableLiveData flowHidden;

    public BrivaVikViewModel(DaoHolderRef repository, Application application, SharedPreferences preferences) {
        super(application, repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
        // The database comes from the application-wide Hilt entry point. The cast only succeeds
        // when that component is a SingletonComponentImpl.
        this.appDatabase = (AppDatabase) ((SingletonComponentImpl) (BaseViewModel.Marker) EntryPoints.get(this.getApplication(), BaseViewModel.Marker.class)).databaseProvider.get();
        Boolean bo = Boolean.FALSE;
        this.fromZero = new MutableLiveData(bo);
        this.formatTime = new MutableLiveData(bo);
        this.showStatus = new MutableLiveData(bo);
        this.flowHidden = new MutableLiveData(bo);
        // The constructor has no image action pending. setImageUri restores the same -1 when it is
        // given an empty uri.
        this.pendingAction = -1;
        // The listener is registered before the initial reads below, so a change made right after
        // construction still reaches the LiveData.
        preferences.registerOnSharedPreferenceChangeListener(this);
        // Both flags start at false and are then overwritten with the stored preference values. A
        // missing key also reads as false.
        this.fromZero.setValue(preferences.getBoolean("from_zero", false));
        this.formatTime.setValue(preferences.getBoolean("format_time", false));
    }

    /**
     * Saves path into one of two image slots of the current DateSpan. defaultType 4 puts it in one
     * slot, and any other value puts it in the other. loveDays must hold a value, otherwise
     * checkNotNull throws.
     */
    public final void updateImage(int defaultType, String path) {
        LiveData loveDays = this.loveDays;
        if (defaultType == 4) {
            Object value = loveDays.getValue();
            Intrinsics.checkNotNull(value);
            this.runAction(ModelMappers.toDrariNexData(DateSpan.copy((DateSpan) value, null, 0L, null, path, null, null, null, null, 0, 0, 0, 4087)));
        } else {
            Object value = loveDays.getValue();
            Intrinsics.checkNotNull(value);
            this.runAction(ModelMappers.toDrariNexData(DateSpan.copy((DateSpan) value, null, 0L, null, null, null, path, null, null, 0, 0, 0, 4063)));
        }

    }

    /**
     * An empty uri clears the pending action and posts status 26. Otherwise brivaVik is updated
     * only if loveDays holds a value.
     */
    public final void setImageUri(String uri, String name) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        CharSequence text = uri;
        boolean empty;
        if (text.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }

        if (empty) {
            this.pendingAction = -1;
            this.postStatus(26);
        } else {
            // A null loveDays makes this branch do nothing. No status is posted and pendingAction
            // keeps its value.
            DateSpan current = (DateSpan) this.loveDays.getValue();
            if (current != null) {
                this.brivaVik.setValue(DateSpan.copy(current, null, 0L, null, null, null, null, uri, name, 0, 0, 0, 3903));
            }
        }

    }

    /**
     * Changes brivaVik directly instead of going through runAction.
     */
    public final void setFormat(int format) {
        MutableLiveData brivaVik = this.brivaVik;
        Object value = this.loveDays.getValue();
        Intrinsics.checkNotNull(value);
        brivaVik.setValue(DateSpan.copy((DateSpan) value, null, 0L, null, null, null, null, null, null, 0, format, 0, 3583));
    }

    /**
     * Saves a copy of the current DateSpan that sets none of the editable fields. Like
     * updateImage, it throws if loveDays is empty.
     */
    public final void reset() {
        Object value = this.loveDays.getValue();
        Intrinsics.checkNotNull(value);
        this.runAction(ModelMappers.toDrariNexData(DateSpan.copy((DateSpan) value, null, 0L, null, null, null, null, null, null, 0, 0, 0, 4095)));
    }

    /**
     * Saving is asynchronous. The coroutine is tied to viewModelScope, so it is cancelled if the
     * ViewModel is cleared before SaveBrivaVikLauncher finishes.
     */
    public final void runAction(DrariNexData data) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveBrivaVikLauncher(this, data).run(continuation));
    }

    /**
     * Routes a picker result to updateImage by the pending action. With a non-null uri, 27 maps to
     * type 4 and 29 to type 5. For example, action 27 with a picked uri saves uri.toString() into
     * the type-4 slot. pendingAction is not reset here.
     */
    public final void onUriPicked(Uri uri) {
        if (uri != null) {
            int action = this.pendingAction;
            if (action == 27) {
                String path = uri.toString();
                Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
                this.updateImage(4, path);
            } else if (action == 29) {
                String path = uri.toString();
                Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
                this.updateImage(5, path);
            }
        } else if (this.pendingUri != null) {
            int action = this.pendingAction;
            if (action == 26) {
                String path = this.pendingUri.toString();
                Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
                this.updateImage(4, path);
            } else if (action == 28) {
                String path = this.pendingUri.toString();
                Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
                this.updateImage(5, path);
            }
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The preferences object outlives this ViewModel, so the listener must be removed here.
        // Without this, it would keep a reference to the cleared instance.
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean isFromZero = Intrinsics.areEqual(key, "from_zero");
        Boolean missing = null;
        if (isFromZero) {
            this.fromZero.setValue(sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean(key, false)) : missing);
        } else if (Intrinsics.areEqual(key, "format_time")) {
            this.formatTime.setValue(sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean(key, false)) : missing);
        }

    }
}
