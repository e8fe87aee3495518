package album.store;

/**
 * A row of the `afiles` table: one picture or video kept in an album. mediaType holds the
 * MediaType ordinal; albumId is reassigned when a file moves to another album.
 */
public final class AlbumFile {
    public final String uri;
    public final long createTime;
    public final long addTime;
    public final long modifyTime;
    public final int mediaType;
    public final long duration;
    public final long size;
    public final boolean deleted;
    public long albumId;
    public final long id;

    public AlbumFile(String uri, long createTime, long addTime, long modifyTime, int mediaType, long duration, long size, boolean deleted, long albumId, long id) {
        this.uri = uri;
        this.createTime = createTime;
        this.addTime = addTime;
        this.modifyTime = modifyTime;
        this.mediaType = mediaType;
        this.duration = duration;
        this.size = size;
        this.deleted = deleted;
        this.albumId = albumId;
        this.id = id;
    }
}
