/*
 * Performs one-time Hilt injection for an activity when its context becomes available, and the
 * index given at construction decides which activity class to expect. Each branch casts the stored
 * activity to its Hilt_ base class, checks and then sets its injected flag, gets
 * generatedComponent() and casts it to that screen's component interface, and then casts the
 * activity to its concrete class. Only the splash branch copies a dependency into the activity;
 * every other branch ends with a getClass call on the component. When the index and the activity
 * type do not match, the first cast fails with ClassCastException.
 */
package app.album.ui2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.ViewModelComponentImpl;

import app.album.ui.AlbumComponent;
import app.checklist3.CoverCheckListComponent;
import app.checklist3.ListItemComponent;
import app.crop.CropComponent;
import app.event.EventListComponent;
import app.event.EventShareComponent;
import app.event.NewEventComponent;
import app.brivavik.callback.BrivaVikComponent;
import app.brivavik.callback.BrivaVikShareComponent;
import app.brivavik.fontsize.ImageCropComponent;
import app.media.preview.MediaPreviewComponent;
import app.note.ui.NewNoteComponent;
import app.note.ui.NoteDetailComponent;
import app.note.ui.NoteShareComponent;
import app.setting.SettingComponent;
import app.splash.SplashComponent;
import banner.MainComponent;
import viewmodel.AlbumViewComponent;

import com.rallevex.lovedays.album.AFileActivity;
import com.rallevex.lovedays.album.AlbumSelectActivity;
import com.rallevex.lovedays.album.CoverActivity;
import com.rallevex.lovedays.album.Hilt_AFileActivity;
import com.rallevex.lovedays.album.Hilt_AlbumSelectActivity;
import com.rallevex.lovedays.album.Hilt_CoverActivity;
import com.rallevex.lovedays.album.Hilt_MoveSelectActivity;
import com.rallevex.lovedays.album.MoveSelectActivity;
import com.rallevex.lovedays.checklist.CoverCheckListActivity;
import com.rallevex.lovedays.checklist.Hilt_CoverCheckListActivity;
import com.rallevex.lovedays.checklist.Hilt_ListItemActivity;
import com.rallevex.lovedays.checklist.ListItemActivity;
import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.event.EventListActivity;
import com.rallevex.lovedays.event.EventShareActivity;
import com.rallevex.lovedays.event.Hilt_EventListActivity;
import com.rallevex.lovedays.event.Hilt_EventShareActivity;
import com.rallevex.lovedays.event.Hilt_NewEventActivity;
import com.rallevex.lovedays.event.NewEventActivity;
import com.rallevex.lovedays.brivavik.Hilt_BrivaVikActivity;
import com.rallevex.lovedays.brivavik.Hilt_BrivaVikShareActivity;
import com.rallevex.lovedays.brivavik.BrivaVikActivity;
import com.rallevex.lovedays.brivavik.BrivaVikShareActivity;
import com.rallevex.lovedays.brivavik.font_size.Hilt_ImageCropActivity;
import com.rallevex.lovedays.brivavik.font_size.ImageCropActivity;
import com.rallevex.lovedays.media.AlbumActivity;
import com.rallevex.lovedays.media.Hilt_AlbumActivity;
import com.rallevex.lovedays.media.preview.Hilt_MediaPreviewBaseActivity;
import com.rallevex.lovedays.media.preview.MediaPreviewBaseActivity;
import com.rallevex.lovedays.note.Hilt_NewNoteActivity;
import com.rallevex.lovedays.note.Hilt_NoteDetailActivity;
import com.rallevex.lovedays.note.Hilt_NoteShareActivity;
import com.rallevex.lovedays.note.NewNoteActivity;
import com.rallevex.lovedays.note.NoteDetailActivity;
import com.rallevex.lovedays.note.NoteShareActivity;
import com.rallevex.lovedays.ui.activity.Hilt_MainActivity;
import com.rallevex.lovedays.ui.activity.MainActivity;
import com.rallevex.lovedays.ui.activity.splash.Hilt_SplashActivity;
import com.rallevex.lovedays.ui.activity.splash.SplashActivity;
import com.rallevex.lovedays.ui.fragment.setting.Hilt_SettingActivity;
import com.rallevex.lovedays.ui.fragment.setting.SettingActivity;

// Runs the one-time injection of the activity chosen by index once its context is available.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the activity type the instance is cast to: 0 AFileActivity, 1 AlbumSelectActivity, 2
     * CoverActivity, 3 MoveSelectActivity, 4 CoverCheckListActivity, 5 ListItemActivity, 6
     * EventListActivity, 7 EventShareActivity, 8 NewEventActivity, 9 BrivaVikActivity, 10
     * BrivaVikShareActivity, 11 the font_size ImageCropActivity, 12 the media AlbumActivity, 13
     * the media.crop ImageCropActivity, 14 MediaPreviewBaseActivity, 15 NewNoteActivity, 16
     * NoteDetailActivity, 17 NoteShareActivity, 18 MainActivity, 19 the ui.activity.album
     * AlbumActivity, 20 SplashActivity. Any other value, negative included, means SettingActivity.
     */
    public final int index;
    /**
     * Held for the listener's lifetime and cast again on every callback, so it must be an instance
     * of the Hilt_ class that belongs to the index.
     */
    public final AppCompatActivity activity;

    /**
     * The index is not checked here. A wrong value only shows up when onContextAvailable runs,
     * either as a ClassCastException or as the SettingActivity default.
     */
    public ActivityInjector(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Reads only the stored activity and index, never the context argument. Because the injected
     * flag is checked right after the first cast, later callbacks on an activity that is already
     * injected do nothing more. Index 5 on an injected ListItemActivity, for example, only casts
     * and breaks.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Every case follows the same order: cast, test the flag, set the flag, look up the
        // component, cast to the concrete class. Setting the flag before the lookup means a second
        // callback cannot reach the lookup again.
        switch (index) {
            case 0:
                Hilt_AFileActivity hiltAFileActivity = (Hilt_AFileActivity) activity;
                // Because the flag is set before generatedComponent() is called, an exception
                // while building the component leaves the flag true, and a later callback does not
                // retry.
                if (!hiltAFileActivity.injected) {
                    hiltAFileActivity.injected = true;
                    // For AFileActivity the component is cast to BottomSheetDraggableListener. The
                    // getClass call below throws NullPointerException if generatedComponent()
                    // returned null and has no other effect.
                    BottomSheetDraggableListener bottomSheetDraggableListener = (BottomSheetDraggableListener) hiltAFileActivity.generatedComponent();
                    // This second cast throws ClassCastException unless the instance is
                    // AFileActivity or a subclass of it, even after it passed the
                    // Hilt_AFileActivity cast.
                    AFileActivity aFileActivity = (AFileActivity) hiltAFileActivity;
                    bottomSheetDraggableListener.getClass();
                }
                break;
            case 1:
                Hilt_AlbumSelectActivity hiltAlbumSelectActivity = (Hilt_AlbumSelectActivity) activity;
                if (!hiltAlbumSelectActivity.injected) {
                    hiltAlbumSelectActivity.injected = true;
                    // This throws ClassCastException if the component built for this activity does
                    // not implement AlbumSelectComponent. The same applies to the component cast
                    // in every other case.
                    AlbumSelectComponent albumSelectComponent = (AlbumSelectComponent) hiltAlbumSelectActivity.generatedComponent();
                    AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity) hiltAlbumSelectActivity;
                    albumSelectComponent.getClass();
                }
                break;
            case 2:
                Hilt_CoverActivity hiltCoverActivity = (Hilt_CoverActivity) activity;
                if (!hiltCoverActivity.injected) {
                    hiltCoverActivity.injected = true;
                    CoverComponent coverComponent = (CoverComponent) hiltCoverActivity.generatedComponent();
                    CoverActivity coverActivity = (CoverActivity) hiltCoverActivity;
                    coverComponent.getClass();
                }
                break;
            case 3:
                Hilt_MoveSelectActivity hiltMoveSelectActivity = (Hilt_MoveSelectActivity) activity;
                if (!hiltMoveSelectActivity.injected) {
                    hiltMoveSelectActivity.injected = true;
                    MoveSelectComponent moveSelectComponent = (MoveSelectComponent) hiltMoveSelectActivity.generatedComponent();
                    MoveSelectActivity moveSelectActivity = (MoveSelectActivity) hiltMoveSelectActivity;
                    moveSelectComponent.getClass();
                }
                break;
            case 4:
                Hilt_CoverCheckListActivity hiltCoverCheckListActivity = (Hilt_CoverCheckListActivity) activity;
                if (!hiltCoverCheckListActivity.injected) {
                    hiltCoverCheckListActivity.injected = true;
                    CoverCheckListComponent coverCheckListComponent = (CoverCheckListComponent) hiltCoverCheckListActivity.generatedComponent();
                    CoverCheckListActivity coverCheckListActivity = (CoverCheckListActivity) hiltCoverCheckListActivity;
                    coverCheckListComponent.getClass();
                }
                break;
            case 5:
                Hilt_ListItemActivity hiltListItemActivity = (Hilt_ListItemActivity) activity;
                if (!hiltListItemActivity.injected) {
                    hiltListItemActivity.injected = true;
                    ListItemComponent listItemComponent = (ListItemComponent) hiltListItemActivity.generatedComponent();
                    ListItemActivity listItemActivity = (ListItemActivity) hiltListItemActivity;
                    listItemComponent.getClass();
                }
                break;
            case 6:
                Hilt_EventListActivity hiltEventListActivity = (Hilt_EventListActivity) activity;
                if (!hiltEventListActivity.injected) {
                    hiltEventListActivity.injected = true;
                    EventListComponent eventListComponent = (EventListComponent) hiltEventListActivity.generatedComponent();
                    EventListActivity eventListActivity = (EventListActivity) hiltEventListActivity;
                    eventListComponent.getClass();
                }
                break;
            case 7:
                Hilt_EventShareActivity hiltEventShareActivity = (Hilt_EventShareActivity) activity;
                if (!hiltEventShareActivity.injected) {
                    hiltEventShareActivity.injected = true;
                    EventShareComponent eventShareComponent = (EventShareComponent) hiltEventShareActivity.generatedComponent();
                    EventShareActivity eventShareActivity = (EventShareActivity) hiltEventShareActivity;
                    eventShareComponent.getClass();
                }
                break;
            case 8:
                Hilt_NewEventActivity hiltNewEventActivity = (Hilt_NewEventActivity) activity;
                if (!hiltNewEventActivity.injected) {
                    hiltNewEventActivity.injected = true;
                    NewEventComponent newEventComponent = (NewEventComponent) hiltNewEventActivity.generatedComponent();
                    NewEventActivity newEventActivity = (NewEventActivity) hiltNewEventActivity;
                    newEventComponent.getClass();
                }
                break;
            case 9:
                Hilt_BrivaVikActivity hiltBrivaVikActivity = (Hilt_BrivaVikActivity) activity;
                if (!hiltBrivaVikActivity.injected) {
                    hiltBrivaVikActivity.injected = true;
                    BrivaVikComponent brivaVikComponent = (BrivaVikComponent) hiltBrivaVikActivity.generatedComponent();
                    BrivaVikActivity brivaVikActivity = (BrivaVikActivity) hiltBrivaVikActivity;
                    brivaVikComponent.getClass();
                }
                break;
            case 10:
                Hilt_BrivaVikShareActivity hiltBrivaVikShareActivity = (Hilt_BrivaVikShareActivity) activity;
                if (!hiltBrivaVikShareActivity.injected) {
                    hiltBrivaVikShareActivity.injected = true;
                    BrivaVikShareComponent brivaVikShareComponent = (BrivaVikShareComponent) hiltBrivaVikShareActivity.generatedComponent();
                    BrivaVikShareActivity brivaVikShareActivity = (BrivaVikShareActivity) hiltBrivaVikShareActivity;
                    brivaVikShareComponent.getClass();
                }
                break;
            case 11:
                // This is the imported font_size ImageCropActivity, paired with
                // ImageCropComponent. Index 13 takes the media.crop class of the same simple name,
                // paired with CropComponent.
                Hilt_ImageCropActivity hiltImageCropActivity = (Hilt_ImageCropActivity) activity;
                if (!hiltImageCropActivity.injected) {
                    hiltImageCropActivity.injected = true;
                    ImageCropComponent imageCropComponent = (ImageCropComponent) hiltImageCropActivity.generatedComponent();
                    ImageCropActivity imageCropActivity = (ImageCropActivity) hiltImageCropActivity;
                    imageCropComponent.getClass();
                }
                break;
            case 12:
                // Here AlbumActivity and Hilt_AlbumActivity are the imported media-package
                // classes, paired with AlbumComponent. Index 19 uses the same simple names from
                // ui.activity.album, so the two indices cannot be swapped.
                Hilt_AlbumActivity hiltAlbumActivity = (Hilt_AlbumActivity) activity;
                if (!hiltAlbumActivity.injected) {
                    hiltAlbumActivity.injected = true;
                    AlbumComponent albumComponent = (AlbumComponent) hiltAlbumActivity.generatedComponent();
                    AlbumActivity albumActivity = (AlbumActivity) hiltAlbumActivity;
                    albumComponent.getClass();
                }
                break;
            case 13:
                // Fully qualified because a second ImageCropActivity, from brivavik.font_size,
                // belongs to index 11. Swapping 11 and 13 throws ClassCastException.
                com.rallevex.lovedays.media.crop.Hilt_ImageCropActivity hiltImageCropActivity2 = (com.rallevex.lovedays.media.crop.Hilt_ImageCropActivity) activity;
                if (!hiltImageCropActivity2.injected) {
                    hiltImageCropActivity2.injected = true;
                    // The media.crop activity resolves CropComponent, not the ImageCropComponent
                    // that index 11 uses.
                    CropComponent cropComponent = (CropComponent) hiltImageCropActivity2.generatedComponent();
                    com.rallevex.lovedays.media.crop.ImageCropActivity imageCropActivity2 = (com.rallevex.lovedays.media.crop.ImageCropActivity) hiltImageCropActivity2;
                    cropComponent.getClass();
                }
                break;
            case 14:
                // Subclasses of MediaPreviewBaseActivity also pass both casts, so one index serves
                // the base preview activity and anything derived from it.
                Hilt_MediaPreviewBaseActivity hiltMediaPreviewBaseActivity = (Hilt_MediaPreviewBaseActivity) activity;
                if (!hiltMediaPreviewBaseActivity.injected) {
                    hiltMediaPreviewBaseActivity.injected = true;
                    MediaPreviewComponent mediaPreviewComponent = (MediaPreviewComponent) hiltMediaPreviewBaseActivity.generatedComponent();
                    MediaPreviewBaseActivity mediaPreviewBaseActivity = (MediaPreviewBaseActivity) hiltMediaPreviewBaseActivity;
                    mediaPreviewComponent.getClass();
                }
                break;
            case 15:
                Hilt_NewNoteActivity hiltNewNoteActivity = (Hilt_NewNoteActivity) activity;
                if (!hiltNewNoteActivity.injected) {
                    hiltNewNoteActivity.injected = true;
                    NewNoteComponent newNoteComponent = (NewNoteComponent) hiltNewNoteActivity.generatedComponent();
                    NewNoteActivity newNoteActivity = (NewNoteActivity) hiltNewNoteActivity;
                    newNoteComponent.getClass();
                }
                break;
            case 16:
                Hilt_NoteDetailActivity hiltNoteDetailActivity = (Hilt_NoteDetailActivity) activity;
                if (!hiltNoteDetailActivity.injected) {
                    hiltNoteDetailActivity.injected = true;
                    NoteDetailComponent noteDetailComponent = (NoteDetailComponent) hiltNoteDetailActivity.generatedComponent();
                    NoteDetailActivity noteDetailActivity = (NoteDetailActivity) hiltNoteDetailActivity;
                    noteDetailComponent.getClass();
                }
                break;
            case 17:
                Hilt_NoteShareActivity hiltNoteShareActivity = (Hilt_NoteShareActivity) activity;
                if (!hiltNoteShareActivity.injected) {
                    hiltNoteShareActivity.injected = true;
                    NoteShareComponent noteShareComponent = (NoteShareComponent) hiltNoteShareActivity.generatedComponent();
                    NoteShareActivity noteShareActivity = (NoteShareActivity) hiltNoteShareActivity;
                    noteShareComponent.getClass();
                }
                break;
            case 18:
                Hilt_MainActivity hiltMainActivity = (Hilt_MainActivity) activity;
                if (!hiltMainActivity.injected) {
                    hiltMainActivity.injected = true;
                    // The main screen's component is MainComponent, imported from the banner
                    // package.
                    MainComponent mainComponent = (MainComponent) hiltMainActivity.generatedComponent();
                    MainActivity mainActivity = (MainActivity) hiltMainActivity;
                    mainComponent.getClass();
                }
                break;
            case 19:
                // Fully qualified so it stays apart from the media AlbumActivity imported for
                // index 12. The component it resolves is AlbumViewComponent.
                com.rallevex.lovedays.ui.activity.album.Hilt_AlbumActivity hiltAlbumActivityWrapper = (com.rallevex.lovedays.ui.activity.album.Hilt_AlbumActivity) activity;
                if (!hiltAlbumActivityWrapper.injected) {
                    hiltAlbumActivityWrapper.injected = true;
                    AlbumViewComponent albumViewComponent = (AlbumViewComponent) hiltAlbumActivityWrapper.generatedComponent();
                    com.rallevex.lovedays.ui.activity.album.AlbumActivity albumActivityWrapper = (com.rallevex.lovedays.ui.activity.album.AlbumActivity) hiltAlbumActivityWrapper;
                    albumViewComponent.getClass();
                }
                break;
            case 20:
                // Only this branch reads the component beyond a null check. It reaches through to
                // the singleton component, so the database instance comes from that shared
                // provider.
                Hilt_SplashActivity hiltSplashActivity = (Hilt_SplashActivity) activity;
                if (!hiltSplashActivity.injected) {
                    hiltSplashActivity.injected = true;
                    SplashComponent splashComponent = (SplashComponent) hiltSplashActivity.generatedComponent();
                    SplashActivity splashActivity = (SplashActivity) hiltSplashActivity;
                    // This is the only branch that assigns a field. SplashActivity.database comes
                    // from the singleton component's databaseProvider, so the component must be
                    // a ViewModelComponentImpl, not just a SplashComponent.
                    splashActivity.database = (AppDatabase) ((ViewModelComponentImpl) splashComponent).singletonComponent.databaseProvider.get();
                }
                break;
            default:
                // Reached for every index outside 0 to 20. An activity that is not a
                // Hilt_SettingActivity fails here with ClassCastException, so a new screen needs
                // its own case, not the default.
                Hilt_SettingActivity hiltSettingActivity = (Hilt_SettingActivity) activity;
                if (!hiltSettingActivity.injected) {
                    hiltSettingActivity.injected = true;
                    SettingComponent settingComponent = (SettingComponent) hiltSettingActivity.generatedComponent();
                    SettingActivity settingActivity = (SettingActivity) hiltSettingActivity;
                    settingComponent.getClass();
                }
                break;
        }
    }
}
