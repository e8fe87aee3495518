/*
 * Holds one NoteAlbumActivity reference, fixed at construction, and has no behaviour.
 */
package app.note.ui;

import com.rallevex.lovedays.note.NoteAlbumActivity;

public final class NoteAlbumHolder {
    public final NoteAlbumActivity activity;

    public NoteAlbumHolder(NoteAlbumActivity noteAlbumActivity) {
        this.activity = noteAlbumActivity;
    }
}
