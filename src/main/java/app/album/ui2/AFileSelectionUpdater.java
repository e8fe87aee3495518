/*
 * Reconciles a newly picked list of media with the files an album already holds, then refreshes
 * the album's counts and cover. The current files come from vm.loading as diff items wrapping
 * FileModel. Matching by URI sets the selected flag on both the FileModel and the MediaModel, and
 * those flags drive every later step. Files left unflagged go to vm.repository.handleAlbums,
 * unflagged media are inserted as new album files in one Room transaction, and an updated
 * AlbumModel is posted to vm.album and saved through vm.albumRepository. The marking loop must run
 * before both filters, because they read only the flags it leaves.
 */
package app.album.ui2;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;

import album.store.Album2;
import album.store.AlbumDao;
import album.store.AlbumDaoHolder;
import album.store.AlbumStore;
import app.diff.ValueDiffItem;
import app.media.model.AlbumModel;
import app.media.model.FileModel;
import com.rallevex.lovedays.album.AFileViewModel;
import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.lovedays.media.model.MediaType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The body never suspends, so invoke does all the work on the calling thread and always returns
 * Unit.
 */
public final class AFileSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AFileViewModel model;
    public final List selection;

    public AFileSelectionUpdater(AFileViewModel model, List selection, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.selection = selection;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AFileSelectionUpdater(model, selection, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        AFileSelectionUpdater updater = (AFileSelectionUpdater) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ArrayList arrayList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        AFileViewModel vm = this.model;
        // A null list means there are no current files: no flags on files are touched, nothing
        // goes to handleAlbums, and every selected media is treated as new.
        List oldMedias = (List) vm.loading.getValue();
        List selectedMedias = this.selection;
        String coverStr = "";

        int imageCount = 0;
        int videoCount = 0;

        // The marks of an earlier pass are cleared; the files are only replaced when afiles changes.
        if (oldMedias != null) {
            for (Object item : oldMedias) {
                ((FileModel) ((ValueDiffItem) item).value).selected = false;
            }
        }

        // Mark media already in the album and count images and videos of the selection
        Iterator iterator = selectedMedias.iterator();
        MutableLiveData albumData = vm.album;
        while (iterator.hasNext()) {
            MediaModel media = (MediaModel) iterator.next();
            // Cleared first so that, after the inner loop, a true flag means the media's URI
            // matched a current file in this pass.
            media.setSelected(false);
            if (oldMedias != null) {
                Iterator itemIterator = oldMedias.iterator();
                while (itemIterator.hasNext()) {
                    FileModel fileModel = (FileModel) ((ValueDiffItem) itemIterator.next()).value;
                    // Every file with a matching URI is flagged, so duplicate entries in the
                    // current list are all kept.
                    if (Intrinsics.areEqual(media.getUri(), fileModel.uri)) {
                        media.setSelected(true);
                        fileModel.selected = true;
                    }
                }
            }

            // coverStr keeps its initial value unless some selected media's URI equals the album's
            // current cover, and the final branch relies on this to decide whether the cover can
            // stay.
            if (Intrinsics.areEqual(media.getUri(), ((AlbumModel) albumData.getValue()).cover)) {
                coverStr = ((AlbumModel) albumData.getValue()).cover;
            }

            if (media.getMediaType() == MediaType.IMAGE) {
                imageCount++;
            } else if (media.getMediaType() == MediaType.VIDEO) {
                videoCount++;
            }
        }

        // Files that are no longer selected are handed to the repository
        if (oldMedias != null) {
            Iterable iterable = oldMedias;
            ArrayList filtered = new ArrayList();
            for (Object o2 : iterable) {
                // Example: current files A, B, C and selection B, D leave A and C unflagged, so
                // they go to handleAlbums, while D is the only media inserted below.
                if (!((FileModel) ((ValueDiffItem) o2).value).selected) {
                    filtered.add(o2);
                }
            }
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            Iterator iterator1 = filtered.iterator();
            while (iterator1.hasNext()) {
                FileModel fileModel = (FileModel) ((ValueDiffItem) iterator1.next()).value;
                arrayList.add(AlbumMappersKt.toAlbumFile(fileModel));
            }
        } else {
            arrayList = null;
        }

        // handleAlbums is only called with a non-empty list. A null loading value and a selection
        // that keeps every file both skip it.
        boolean isEmpty = arrayList == null || arrayList.isEmpty();
        AlbumDao dao = vm.repository;
        if (!isEmpty) {
            dao.handleAlbums(arrayList);
        }

        // Newly selected media are inserted into the album in one transaction
        if (!selectedMedias.isEmpty()) {
            ArrayList unselected = new ArrayList();
            for (Object o3 : selectedMedias) {
                // Keeps media whose flag stayed false, that is, media with no matching current
                // file.
                if (!((MediaModel) o3).getSelected()) {
                    unselected.add(o3);
                }
            }

            ArrayList mutableAlbums = new ArrayList(CollectionsKt.collectionSizeOrDefault(unselected, 10));

            for (Object o4 : unselected) {
                // Each new file gets the id of the album held in vm.album at this moment.
                mutableAlbums.add(AlbumMappersKt.toAlbumFile((MediaModel) o4, ((AlbumModel) albumData.getValue()).id, 0L));
            }

            if (!mutableAlbums.isEmpty()) {
                dao.getClass();
                AlbumDaoHolder holder = dao.daoHolder;
                RoomDatabase database = holder.database;
                // Room's check throws if this runs inside a suspending transaction. The begin,
                // mark successful, end sequence commits all inserts together. If insert throws,
                // endTransaction runs without the success mark and the batch is rolled back.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    holder.albumInserter.insert(mutableAlbums);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        }

        boolean isEmpty2 = selectedMedias.isEmpty();
        AlbumStore albumStore = vm.albumRepository;

        // With nothing selected, the album copy gets an empty cover and zero image and video
        // counts, and the same copy is posted and stored.
        if (isEmpty2) {
            AlbumModel copied = AlbumModel.copy((AlbumModel) albumData.getValue(), null, "", 0, 0, 1851);
            albumData.postValue(copied);
            Album2 converted = AlbumMappersKt.toAlbum2(copied);
            albumStore.updateAlbum(converted);
        } else {
            // The cover is kept when it is non-empty and still selected, and only the counts
            // change. Example: cover U2 with selection U1, U2 keeps U2, while selection U1, U3
            // makes U1 the cover.
            if (!Intrinsics.areEqual(((AlbumModel) albumData.getValue()).cover, "") && !Intrinsics.areEqual(coverStr, "")) {
                AlbumModel copied2 = AlbumModel.copy((AlbumModel) albumData.getValue(), null, null, imageCount, videoCount, 1855);
                albumData.postValue(copied2);
                Album2 converted = AlbumMappersKt.toAlbum2(copied2);
                albumStore.updateAlbum(converted);
            } else {
                // The selection is non-empty in this branch, so get(0) is in range.
                AlbumModel copied3 = AlbumModel.copy((AlbumModel) albumData.getValue(), null, ((MediaModel) selectedMedias.get(0)).getUri(), imageCount, videoCount, 1851);
                albumData.postValue(copied3);
                Album2 converted = AlbumMappersKt.toAlbum2(copied3);
                albumStore.updateAlbum(converted);
            }
        }

        return Unit.INSTANCE;
    }
}
