package app.data;

/**
 * What AlbumViewModel.deleteAlbum does with an album: DELETE removes the album row and the rows of
 * its files (the files on the device are kept).
 */
public enum AlbumOperation {
    DELETE
}
