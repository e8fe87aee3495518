package app.binding;

public final class ActivityRetainedComponentImpl implements m5.a_2, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, r5.a_2 {
    public v5.a_2 factoryProvider;
    public v5.a_2 databaseDaoProvider;
    public v5.a_2 repositoryProvider;
    public v5.a_2 noteDaoProvider;
    public v5.a_2 checklistDaoProvider;
    public v5.a_2 checklistRepositoryProvider;
    public v5.a_2 eventDaoProvider;
    public v5.a_2 fontSizeDaoProvider;
    public final ActivityRetainedComponentImpl self;
    public final SingletonComponentImpl singletonComponent;

    /**
     * All eight providers are created eagerly here, but ServiceProvider does no work until get()
     * is called.
     */
    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // Field names do not follow what each id builds. Ids 1–7 yield AlbumDao, AlbumStore,
        // NoteRepository, ListItemInserter, ChecklistRemover, EventDeleter and DaoHolderRef, and
        // ViewModelCreator casts to exactly these.
        this.factoryProvider = s5.a_2.a(new ServiceProvider(singletonComponent, 0));
        this.databaseDaoProvider = s5.a_2.a(new ServiceProvider(singletonComponent, 1));
        this.repositoryProvider = s5.a_2.a(new ServiceProvider(singletonComponent, 2));
        this.noteDaoProvider = s5.a_2.a(new ServiceProvider(singletonComponent, 3));
        this.checklistDaoProvider = s5.a_2.a(new ServiceProvider(singletonComponent, 4));
        this.checklistRepositoryProvider = s5.a_2.a(new ServiceProvider(singletonComponent, 5));
        this.eventDaoProvider = s5.a_2.a(new ServiceProvider(singletonComponent, 6));
        this.fontSizeDaoProvider = s5.a_2.a(new ServiceProvider(singletonComponent, 7));
    }
}
