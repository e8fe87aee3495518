package app.binding;

import album.store.AlbumDao;
import app.album.store.AlbumEntityDao;
import album.store.AlbumStore;
import app.album.store.AlbumStoreDao;
import app.checklist2.ChecklistDao;
import app.checklist2.ChecklistRemover;
import app.checklist2.ListItemDao;
import app.checklist2.ListItemInserter;
import app.event2.EventDao;
import app.event2.EventDeleter;
import app.drarinex.data.DaoHolderRef;
import app.drarinex.data.DrariNexDao;
import app.note.NoteDao;
import app.note.NoteRepository;

import com.rallevex.lovedays.data.AppDatabase;

/**
 * Builds the activity-retained services by id; ActivityRetainedComponentImpl creates one instance
 * for each id from 0 to 7.
 */
public final class ServiceProvider implements v5.a_2 {
    public final SingletonComponentImpl singletonComponent;
    public final int providerId;

    public ServiceProvider(SingletonComponentImpl singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        SingletonComponentImpl singletonComponent = this.singletonComponent;
        int i = this.providerId;
        // each DAO is null-checked before it is wrapped
        switch (i) {
            case 0:
                // Id 0 is the only one that does not touch the database.
                return new p5.f_2();
            case 1: {
                // Every case asks databaseProvider for the database on each get(), and each get()
                // makes a new wrapper; whether calls share one database is up to that provider,
                // not this class.
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                AlbumEntityDao dao = database.albumEntityDao();
                com.bumptech.glide.c_2.j(dao);
                return new AlbumDao(dao);
            }
            case 2: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                AlbumStoreDao dao = database.albumStoreDao();
                com.bumptech.glide.c_2.j(dao);
                return new AlbumStore(dao);
            }
            case 3: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                NoteDao dao = database.noteDao();
                com.bumptech.glide.c_2.j(dao);
                return new NoteRepository(dao);
            }
            case 4: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                ListItemDao dao = database.listItemDao();
                com.bumptech.glide.c_2.j(dao);
                return new ListItemInserter(dao);
            }
            case 5: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                ChecklistDao dao = database.checklistDao();
                com.bumptech.glide.c_2.j(dao);
                return new ChecklistRemover(dao);
            }
            case 6: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                EventDao dao = database.eventDao();
                com.bumptech.glide.c_2.j(dao);
                return new EventDeleter(dao);
            }
            case 7: {
                AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
                DrariNexDao dao = database.drariNexDao();
                com.bumptech.glide.c_2.j(dao);
                return new DaoHolderRef(dao);
            }
            default:
                // Ids outside 0–7 fail with the id as the message, so a new service needs a case
                // here and a matching field in ActivityRetainedComponentImpl.
                throw new AssertionError(i);
        }
    }
}
