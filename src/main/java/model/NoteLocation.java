package model;

/**
 * Where the note last opened from the diary list sits: its date row (page), its place in that row
 * (position) and its id, so the list can return to it. -1 means none yet.
 */
public final class NoteLocation {
    public int page;
    public int position;
    public long id;
    public boolean restored;

    public NoteLocation(int page, int position, long id, boolean restored) {
        this.page = page;
        this.position = position;
        this.id = id;
        this.restored = restored;
    }
}
