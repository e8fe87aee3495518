package app.note;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.diff.ValueDiffItem;

import kotlin.jvm.functions.Function1;
import model.NoteModel;
import monthdata.ItemDetail;

/**
 * Access to the notes table for the diary screens, the month picker and the album pages. Lists are
 * observed through Room's invalidation tracker, so they reload whenever notes changes; the single
 * writes run on the caller's thread.
 */
public final class NoteRepository {
    private static final String[] TABLES = {"notes"};

    public final NoteDao noteDao;
    /** The month cells of the month picker (ItemDetail rows), shared by every MonthPickerViewModel. */
    public final MutableLiveData<List<ValueDiffItem>> monthData = new MutableLiveData<>(new ArrayList<>());

    public NoteRepository(NoteDao noteDao) {
        this.noteDao = noteDao;
    }

    /**
     * The drafts (draft=1), last written first, as NoteModels. Room re-runs it on every write to
     * notes, so its observers also hear of every change to the diary.
     */
    public final LiveData<List<NoteModel>> observeNotes() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from notes where draft=1 order by modifyTime desc", 0);
        LiveData<List<Note>> rows = noteDao.database.getInvalidationTracker().createLiveData(TABLES, false, new NoteQueryCallable(noteDao, query, 0));
        return Transformations.map(rows, (Function1<List<Note>, List<NoteModel>>) list -> {
            List<NoteModel> drafts = new ArrayList<>();
            for (Note note : list) {
                drafts.add(NoteModel.fromNote(note));
            }
            return drafts;
        });
    }

    /** Published notes that carry pictures, newest diary day first. */
    public final LiveData<List<Note>> getNotes() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from notes where picture!='' and draft=0 order by diaryTime desc,createTime desc", 0);
        return noteDao.database.getInvalidationTracker().createLiveData(TABLES, false, new NoteQueryCallable(noteDao, query, 1));
    }

    /** The note with this id as a NoteModel, or null once it is gone. */
    public final LiveData<NoteModel> observeNote(long id) {
        return Transformations.map(observeRow(id), (Function1<List<Note>, NoteModel>) rows ->
                rows.isEmpty() ? null : NoteModel.fromNote(rows.get(0)));
    }

    private LiveData<List<Note>> observeRow(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from notes where id=?", 1);
        query.bindLong(1, id);
        return noteDao.database.getInvalidationTracker().createLiveData(TABLES, false, new NoteQueryCallable(noteDao, query, 1));
    }

    /** Published notes whose diary day lies in [startDay, endDay] (epoch days), newest first. */
    public final List<Note> notesBetween(long startDay, long endDay) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from notes where diaryTime>=? and diaryTime<=? and draft=0 order by diaryTime desc,createTime desc", 2);
        query.bindLong(1, startDay);
        query.bindLong(2, endDay);
        try {
            return new NoteQueryCallable(noteDao, query, 1).loadNotes();
        } finally {
            query.release();
        }
    }

    /** Picture JSON of every published note with pictures, newest first. */
    public final List<String> picturePaths() {
        return noteDao.getPicturePaths();
    }

    /** Deletes the note with this id (the dao's kept statement, kind 1). */
    public final void remove(long id) {
        noteDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = noteDao.deleteStatement.acquire();
        statement.bindLong(1, id);
        noteDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            noteDao.database.setTransactionSuccessful();
        } finally {
            noteDao.database.endTransaction();
            noteDao.deleteStatement.release(statement);
        }
    }
}
