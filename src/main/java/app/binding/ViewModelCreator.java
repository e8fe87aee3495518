/*
 * Creates view models by numeric id from three sources: application-wide values from the singleton
 * component (the Application, the database, SharedPreferences), memoized wrappers from the
 * activity-retained component, and savedStateHandle from the ScopedViewModelFactory it holds. Each
 * get builds a new view model, while the wrappers it passes are shared, so two view models of the
 * same retained component receive the same AlbumDao instance. Ids outside 0 to 23 fail with
 * AssertionError.
 */
package app.binding;

import android.content.SharedPreferences;

import album.store.AlbumDao;
import album.store.AlbumStore;
import anniversary.AnniversaryDao;
import app.anniversary.data.AnniversaryRepository;
import app.checklist2.ChecklistRemover;
import app.checklist2.ListItemInserter;
import app.event2.EventDeleter;
import app.drarinex.data.DaoHolderRef;
import app.note.NoteRepository;

import com.rallevex.lovedays.album.AFileDetailViewModel;
import com.rallevex.lovedays.album.AFileViewModel;
import com.rallevex.lovedays.album.AlbumSelectViewModel;
import com.rallevex.lovedays.album.AlbumViewModel;
import com.rallevex.lovedays.album.CoverViewModel;
import com.rallevex.lovedays.album.MoveSelectViewModel;
import com.rallevex.lovedays.anniversary.AnniversaryViewModel;
import com.rallevex.lovedays.checklist.CheckedInViewModel;
import com.rallevex.lovedays.checklist.ChecklistViewModel;
import com.rallevex.lovedays.checklist.CoverCheckListViewModel;
import com.rallevex.lovedays.checklist.ListItemViewModel;
import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.event.EventViewModel;
import com.rallevex.lovedays.event.NewEventViewModel;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;
import com.rallevex.lovedays.brivavik.font_size.FontSizeViewModel;
import com.rallevex.lovedays.media.preview.MediaPreviewVideoViewModel;
import com.rallevex.lovedays.media.preview.MediaPreviewViewModel;
import com.rallevex.lovedays.note.NewNoteViewModel;
import com.rallevex.lovedays.note.NoteDetailViewModel;
import com.rallevex.lovedays.note.NoteViewModel;
import com.rallevex.lovedays.ui.dialog.month.MonthPickerViewModel;
import com.rallevex.lovedays.ui.fragment.setting.SettingViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds one view model per id from 0 to 23, in the same order as the keys in
 * ViewModelComponentImpl.viewModelKeys; for example, id 10 is CoverViewModel.
 */
public final class ViewModelCreator implements Provider {
    /**
     * Supplies the Application through applicationModule in every case, and the database and
     * preferences providers where a case reads them.
     */
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Only its savedStateHandle and singletonComponent fields are read, and only by the cases that
     * need them.
     */
    public final ScopedViewModelFactory viewModelComponent;
    public final int providerId;

    public ViewModelCreator(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ScopedViewModelFactory viewModelComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        ScopedViewModelFactory viewModelComponent = this.viewModelComponent;
        SingletonComponentImpl singletonComponent = this.singletonComponent;
        ActivityRetainedComponentImpl activityRetainedComponent = this.activityRetainedComponent;
        int i = this.providerId;
        // Retained provider to type, as the casts below rely on: databaseDaoProvider AlbumDao,
        // repositoryProvider AlbumStore, noteDaoProvider NoteRepository, checklistDaoProvider
        // ListItemInserter, checklistRepositoryProvider ChecklistRemover, eventDaoProvider
        // EventDeleter. A provider returning another type fails with ClassCastException at that
        // cast.
        switch (i) {
            case 0:
                // Ids 0 and 1 take the same five arguments in the same order: AlbumDao,
                // AlbumStore, NoteRepository, the Application and the saved state handle.
                return new AFileDetailViewModel((AlbumDao) activityRetainedComponent.databaseDaoProvider.get(), (AlbumStore) activityRetainedComponent.repositoryProvider.get(), (NoteRepository) activityRetainedComponent.noteDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 1:
                return new AFileViewModel((AlbumDao) activityRetainedComponent.databaseDaoProvider.get(), (AlbumStore) activityRetainedComponent.repositoryProvider.get(), (NoteRepository) activityRetainedComponent.noteDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 2: {
                // The locals fetch AlbumStore before AlbumDao, but the constructor takes the DAO
                // first; since both providers are memoized, fetch order only decides which wrapper
                // is built first.
                AlbumStore albumStore = (AlbumStore) activityRetainedComponent.repositoryProvider.get();
                AlbumDao albumDao = (AlbumDao) activityRetainedComponent.databaseDaoProvider.get();
                return new AlbumSelectViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle, albumDao, albumStore);
            }
            case 3:
                // Unlike ids 0 and 1, this AlbumViewModel takes the store before the DAO and gets
                // no saved state handle.
                return new AlbumViewModel((AlbumStore) activityRetainedComponent.repositoryProvider.get(), (AlbumDao) activityRetainedComponent.databaseDaoProvider.get(), (NoteRepository) activityRetainedComponent.noteDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
            case 4:
                // Fully qualified because three AlbumViewModel classes exist; the imported one,
                // from com.rallevex.lovedays.album, is used at id 3.
                return new com.rallevex.lovedays.media.AlbumViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 5:
                // Gets only the Application, with no wrapper or saved state.
                return new com.rallevex.lovedays.ui.activity.album.AlbumViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
            case 6: {
                // Unlike the other repositories, AnniversaryRepository is not taken from a
                // retained provider; a new one is built each time this view model is created. Its
                // database comes through viewModelComponent.singletonComponent, like the one passed
                // to the view model.
                AppDatabase database = (AppDatabase) viewModelComponent.singletonComponent.databaseProvider.get();
                // The DAO is read from the database on every creation, because no retained
                // provider caches it.
                AnniversaryDao anniversaryDao = database.anniversaryDao();
                // rejects a null DAO
                Preconditions.checkNotNullFromProvides(anniversaryDao);
                AnniversaryRepository anniversaryRepository = new AnniversaryRepository(anniversaryDao);
                AppDatabase appDatabase = (AppDatabase) singletonComponent.databaseProvider.get();
                // The view model gets both the repository and the database itself, plus the
                // Application.
                return new AnniversaryViewModel(anniversaryRepository, appDatabase, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
            }
            case 7:
                // Ids 7 and 8 receive identical arguments in the same order, so both view models
                // of one retained component share one ChecklistRemover and one ListItemInserter.
                return new CheckedInViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), (ChecklistRemover) activityRetainedComponent.checklistRepositoryProvider.get(), (ListItemInserter) activityRetainedComponent.checklistDaoProvider.get());
            case 8:
                return new ChecklistViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), (ChecklistRemover) activityRetainedComponent.checklistRepositoryProvider.get(), (ListItemInserter) activityRetainedComponent.checklistDaoProvider.get());
            case 9:
                // Needs only the list-item wrapper, not ChecklistRemover, plus the Application and
                // saved state.
                return new CoverCheckListViewModel((ListItemInserter) activityRetainedComponent.checklistDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 10:
                // Takes AlbumDao and NoteRepository but no AlbumStore, unlike ids 0 and 1.
                return new CoverViewModel((AlbumDao) activityRetainedComponent.databaseDaoProvider.get(), (NoteRepository) activityRetainedComponent.noteDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 11:
                // Ids 11 and 19 share the memoized EventDeleter; only 19 also gets the saved state
                // handle.
                return new EventViewModel((EventDeleter) activityRetainedComponent.eventDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
            case 12:
                // fontSizeDaoProvider yields DaoHolderRef, which BrivaVikViewModel at id 14 also
                // uses.
                return new FontSizeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), (DaoHolderRef) activityRetainedComponent.fontSizeDaoProvider.get());
            case 13:
                // Takes the two checklist wrappers in the reverse order of ids 7 and 8:
                // ListItemInserter first, then ChecklistRemover.
                return new ListItemViewModel((ListItemInserter) activityRetainedComponent.checklistDaoProvider.get(), (ChecklistRemover) activityRetainedComponent.checklistRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 14:
                // SharedPreferences comes from the singleton provider, the "lovedays" file; id 23
                // receives the same instance.
                return new BrivaVikViewModel((DaoHolderRef) activityRetainedComponent.fontSizeDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), (SharedPreferences) singletonComponent.preferencesProvider.get());
            case 15:
                // Ids 15 and 16 depend on nothing retained: only the Application and the saved
                // state handle.
                return new MediaPreviewVideoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 16:
                return new MediaPreviewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 17:
                // The month picker reads through NoteRepository only.
                return new MonthPickerViewModel((NoteRepository) activityRetainedComponent.noteDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
            case 18:
                // Argument order matches id 2: Application, saved state, AlbumDao, AlbumStore.
                return new MoveSelectViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle, (AlbumDao) activityRetainedComponent.databaseDaoProvider.get(), (AlbumStore) activityRetainedComponent.repositoryProvider.get());
            case 19:
                return new NewEventViewModel((EventDeleter) activityRetainedComponent.eventDaoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 20:
                // Ids 20 and 21 take the same four arguments; id 22 drops the saved state handle.
                return new NewNoteViewModel((NoteRepository) activityRetainedComponent.noteDaoProvider.get(), (AlbumStore) activityRetainedComponent.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 21:
                return new NoteDetailViewModel((NoteRepository) activityRetainedComponent.noteDaoProvider.get(), (AlbumStore) activityRetainedComponent.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), viewModelComponent.savedStateHandle);
            case 22:
                return new NoteViewModel((NoteRepository) activityRetainedComponent.noteDaoProvider.get(), (AlbumStore) activityRetainedComponent.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
            case 23:
                // Id 23 is the last valid id, matching the 24th key.
                return new SettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), (SharedPreferences) singletonComponent.preferencesProvider.get());
            default:
                // Reached for an id of 24 or more or below 0, for example 24 throws
                // AssertionError(24); the constructor accepts any int.
                throw new AssertionError(i);
        }
    }
}
