/*
 * Builds one object per id, 0 to 7, for ActivityRetainedComponentImpl: id 0 is a new retained
 * lifecycle, and ids 1 to 7 each fetch the app database from the singleton component, take one DAO
 * from it and wrap it. Nothing is cached here; the retained component wraps each instance in
 * DoubleCheck, so get runs at most once per id per retained component.
 */
package app.binding;

import album.store.AlbumDao;
import album.store.AlbumDaoHolder;
import album.store.AlbumStore;
import album.store.AlbumDaoImpl;
import app.checklist2.ChecklistDao;
import app.checklist2.ChecklistRemover;
import app.checklist2.ListItemDao;
import app.checklist2.ListItemInserter;
import app.event2.EventDao;
import app.event2.EventDeleter;
import app.drarinex.data.DaoHolderRef;
import app.drarinex.data.DrariNexDaoHolder;
import app.note.NoteDao;
import app.note.NoteRepository;

import com.rallevex.lovedays.data.AppDatabase;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    public final SingletonComponentImpl singletonComponent;
    public final int providerId;

    public ServiceProvider(SingletonComponentImpl singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        SingletonComponentImpl singletonComponent = this.singletonComponent;
        // Id to result: 1 AlbumDao over albumEntityDao, 2 AlbumStore over albumStoreDao, 3
        // NoteRepository over noteDao, 4 ListItemInserter over listItemDao, 5 ChecklistRemover
        // over checklistDao, 6 EventDeleter over eventDao, 7 DaoHolderRef over drariNexDao.
        int i = this.providerId;
        // each DAO is null-checked before it is wrapped
        switch (i) {
            case 0:
                // Needs no database, unlike every other case.
                return new RetainedLifecycleImpl();
            case 1: {
                // databaseProvider is memoized in the singleton component, so all seven DAO cases
                // read from one database instance.
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                AlbumDaoHolder dao = database.albumEntityDao();
                Preconditions.checkNotNullFromProvides(dao);
                return new AlbumDao(dao);
            }
            case 2: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                AlbumDaoImpl dao = database.albumStoreDao();
                Preconditions.checkNotNullFromProvides(dao);
                return new AlbumStore(dao);
            }
            case 3: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                NoteDao dao = database.noteDao();
                Preconditions.checkNotNullFromProvides(dao);
                return new NoteRepository(dao);
            }
            case 4: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                ListItemDao dao = database.listItemDao();
                Preconditions.checkNotNullFromProvides(dao);
                return new ListItemInserter(dao);
            }
            case 5: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                ChecklistDao dao = database.checklistDao();
                Preconditions.checkNotNullFromProvides(dao);
                return new ChecklistRemover(dao);
            }
            case 6: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                EventDao dao = database.eventDao();
                Preconditions.checkNotNullFromProvides(dao);
                return new EventDeleter(dao);
            }
            case 7: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                DrariNexDaoHolder dao = database.drariNexDao();
                Preconditions.checkNotNullFromProvides(dao);
                return new DaoHolderRef(dao);
            }
            default:
                // An id outside 0 to 7, such as 8, fails here with the id as the message; the
                // constructor does not check it.
                throw new AssertionError(i);
        }
    }
}
