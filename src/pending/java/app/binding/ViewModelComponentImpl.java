package app.binding;

import app.album.ui.AlbumActivityInjector;
import app.album.ui.AlbumDetailActivityInjector;
import app.album.ui.AlbumPreviewActivityInjector;
import app.album.ui.AlbumSelectActivityInjector;
import app.anniversary.AnniversaryActivityInjector;
import app.checklist.ChecklistActivityInjector;
import app.checklist.ListItemActivityInjector;
import app.cover.CoverActivityInjector;
import app.crop.CropActivityInjector;
import app.event.EventActivityInjector;
import app.event.EventDetailActivityInjector;
import app.event.NewEventActivityInjector;
import app.brivavik.FontSizeActivityInjector;
import app.brivavik.BrivaVikActivityInjector;
import app.main.MainActivityInjector;
import app.media.preview.MediaPreviewActivityInjector;
import app.note.ui.NewNoteActivityInjector;
import app.note.ui.NoteActivityInjector;
import app.note.ui.NoteDetailActivityInjector;
import app.setting.SettingActivityInjector;
import app.splash.SplashActivityInjector;
import app.viewmodel.ViewModelBuilder;
import app.vip.VipActivityInjector;

/**
 * One instance serves every listed activity injector and keeps the singleton and activity-retained
 * components it was created from.
 */
public final class ViewModelComponentImpl implements AlbumActivityInjector, AlbumDetailActivityInjector, AlbumSelectActivityInjector, AlbumPreviewActivityInjector, ChecklistActivityInjector, ListItemActivityInjector, EventActivityInjector, NewEventActivityInjector, EventDetailActivityInjector, BrivaVikActivityInjector, FontSizeActivityInjector, AnniversaryActivityInjector, CoverActivityInjector, CropActivityInjector, MediaPreviewActivityInjector, NoteActivityInjector, NewNoteActivityInjector, NoteDetailActivityInjector, SettingActivityInjector, MainActivityInjector, SplashActivityInjector, VipActivityInjector, p5.a_2, dagger.hilt.android.internal.managers.i_2, r5.a_2 {
    public final ViewModelComponentImpl self;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Keys are full class names because three different classes are named AlbumViewModel (indexes
     * 3, 4 and 5). Key i names the class ViewModelCreator builds for provider id i; for example,
     * 10 is CoverViewModel.
     */
    public final p5.c_2 viewModelFactory() {
        String[] otherKeys = {"com.rallevex.lovedays.anniversary.AnniversaryViewModel", "com.rallevex.lovedays.checklist.CheckedInViewModel", "com.rallevex.lovedays.checklist.ChecklistViewModel", "com.rallevex.lovedays.checklist.CoverCheckListViewModel", "com.rallevex.lovedays.album.CoverViewModel", "com.rallevex.lovedays.event.EventViewModel", "com.rallevex.lovedays.brivavik.font_size.FontSizeViewModel", "com.rallevex.lovedays.checklist.ListItemViewModel", "com.rallevex.lovedays.brivavik.BrivaVikViewModel", "com.rallevex.lovedays.media.preview.MediaPreviewVideoViewModel", "com.rallevex.lovedays.media.preview.MediaPreviewViewModel", "com.rallevex.lovedays.ui.dialog.month.MonthPickerViewModel", "com.rallevex.lovedays.album.MoveSelectViewModel", "com.rallevex.lovedays.event.NewEventViewModel", "com.rallevex.lovedays.note.NewNoteViewModel", "com.rallevex.lovedays.note.NoteDetailViewModel", "com.rallevex.lovedays.note.NoteViewModel", "com.rallevex.lovedays.ui.fragment.setting.SettingViewModel"};
        // Six keys are set by hand and 18 are copied in at offset 6, giving 24. That count is also
        // passed with the array below, so all three numbers change together when a view model is
        // added.
        Object[] keys = new Object[24];
        keys[0] = "com.rallevex.lovedays.album.AFileDetailViewModel";
        keys[1] = "com.rallevex.lovedays.album.AFileViewModel";
        keys[2] = "com.rallevex.lovedays.album.AlbumSelectViewModel";
        keys[3] = "com.rallevex.lovedays.album.AlbumViewModel";
        keys[4] = "com.rallevex.lovedays.media.AlbumViewModel";
        keys[5] = "com.rallevex.lovedays.ui.activity.album.AlbumViewModel";
        System.arraycopy(otherKeys, 0, keys, 6, 18);
        return new p5.c_2(g1.i_2.h(24, keys), new ViewModelBuilder(this.singletonComponent, this.activityRetainedComponent));
    }
}
