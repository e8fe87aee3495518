/*
 * Activity-level component built by ActivityRetainedComponentImpl; it creates no providers of its
 * own and reaches dependencies through the singleton and retained components it holds. It supplies
 * Hilt's view-model factory from a fixed set of 24 view-model class names and a ViewModelBuilder
 * over both parent components, and builds a FragmentComponentImpl for each fragment.
 * viewModelFactory offers the same set and builder in the app's own lifecycle type.
 */
package app.binding;

import app.album.ui.AlbumComponent;
import app.album.ui2.AlbumSelectComponent;
import app.album.ui2.BottomSheetDraggableListener;
import app.album.ui2.CoverComponent;
import app.album.ui2.MoveSelectComponent;
import app.brivavik.callback.BrivaVikComponent;
import app.brivavik.callback.BrivaVikShareComponent;
import app.brivavik.fontsize.ImageCropComponent;
import app.checklist3.CoverCheckListComponent;
import app.checklist3.ListItemComponent;
import app.crop.CropComponent;
import app.event.EventListComponent;
import app.event.EventShareComponent;
import app.event.NewEventComponent;
import app.media.preview.MediaPreviewComponent;
import app.note.ui.NewNoteComponent;
import app.note.ui.NoteDetailComponent;
import app.note.ui.NoteShareComponent;
import app.setting.SettingComponent;
import app.splash.SplashComponent;
import banner.MainComponent;
import viewmodel.AlbumViewComponent;
import app.viewmodel.ViewModelBuilder;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public final class ViewModelComponentImpl implements BottomSheetDraggableListener, AlbumSelectComponent, CoverComponent, MoveSelectComponent, CoverCheckListComponent, ListItemComponent, EventListComponent, EventShareComponent, NewEventComponent, BrivaVikComponent, BrivaVikShareComponent, ImageCropComponent, AlbumComponent, CropComponent, MediaPreviewComponent, NewNoteComponent, NoteDetailComponent, NoteShareComponent, MainComponent, AlbumViewComponent, SplashComponent, SettingComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final ViewModelComponentImpl self;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Returns a new 24-element array of fully qualified class names on each call: six written
     * directly, then eighteen copied from otherKeys starting at index 6, so the order is the six
     * album keys followed by otherKeys as listed.
     */
    public static Object[] viewModelKeys() {
        String[] otherKeys = {"com.rallevex.lovedays.anniversary.AnniversaryViewModel", "com.rallevex.lovedays.checklist.CheckedInViewModel", "com.rallevex.lovedays.checklist.ChecklistViewModel", "com.rallevex.lovedays.checklist.CoverCheckListViewModel", "com.rallevex.lovedays.album.CoverViewModel", "com.rallevex.lovedays.event.EventViewModel", "com.rallevex.lovedays.brivavik.font_size.FontSizeViewModel", "com.rallevex.lovedays.checklist.ListItemViewModel", "com.rallevex.lovedays.brivavik.BrivaVikViewModel", "com.rallevex.lovedays.media.preview.MediaPreviewVideoViewModel", "com.rallevex.lovedays.media.preview.MediaPreviewViewModel", "com.rallevex.lovedays.ui.dialog.month.MonthPickerViewModel", "com.rallevex.lovedays.album.MoveSelectViewModel", "com.rallevex.lovedays.event.NewEventViewModel", "com.rallevex.lovedays.note.NewNoteViewModel", "com.rallevex.lovedays.note.NoteDetailViewModel", "com.rallevex.lovedays.note.NoteViewModel", "com.rallevex.lovedays.ui.fragment.setting.SettingViewModel"};
        Object[] keys = new Object[24];
        keys[0] = "com.rallevex.lovedays.album.AFileDetailViewModel";
        keys[1] = "com.rallevex.lovedays.album.AFileViewModel";
        keys[2] = "com.rallevex.lovedays.album.AlbumSelectViewModel";
        keys[3] = "com.rallevex.lovedays.album.AlbumViewModel";
        // Three keys end in AlbumViewModel but differ by package, so the set built from them keeps
        // all three.
        keys[4] = "com.rallevex.lovedays.media.AlbumViewModel";
        keys[5] = "com.rallevex.lovedays.ui.activity.album.AlbumViewModel";
        // The size 24 and the count 18 must change with otherKeys: adding a nineteenth name while
        // copying 18 drops it silently, and copying 19 into 24 slots from index 6 throws
        // IndexOutOfBoundsException.
        System.arraycopy(otherKeys, 0, keys, 6, 18);
        return keys;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Object[] keys = viewModelKeys();
        // A new unmodifiable set and a new ViewModelBuilder are made on every call; a duplicate
        // key would collapse in the HashSet rather than fail.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.unmodifiableSet(new HashSet(Arrays.asList(keys))), new ViewModelBuilder(this.singletonComponent, this.activityRetainedComponent));
    }

    /**
     * Each fragment of this activity gets its own fragment component over this one.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment argument is not stored.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build gives a new fragment component pointing back at this activity
                // component.
                return new FragmentComponentImpl(self);
            }
        };
    }

    /**
     * The same view model keys and builder as getHiltInternalFactoryFactory, for
     * lifecycle.HiltViewModelFactories.
     */
    public final lifecycle.ViewModelModule viewModelFactory() {
        // Like getHiltInternalFactoryFactory, it builds a fresh set and builder per call, so two
        // calls return objects with equal keys but distinct builders.
        return new lifecycle.ViewModelModule(Collections.unmodifiableSet(new HashSet(Arrays.asList(viewModelKeys()))), new ViewModelBuilder(this.singletonComponent, this.activityRetainedComponent));
    }
}
