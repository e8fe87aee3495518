package app.note;

/**
 * The diary time and picture JSON of one note, as NoteDao.getPictureDiaryTimes reads them.
 */
public final class ThemeEntry {
    public final long diaryTime;
    public final String picture;

    public ThemeEntry(long diaryTime, String picture) {
        this.diaryTime = diaryTime;
        this.picture = picture;
    }
}
