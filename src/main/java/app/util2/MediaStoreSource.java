/*
 * Maps media types to MediaStore content URIs, builds query selections filtered by bucket, size,
 * type and MIME, and resolves a cursor row to its item URI. It also acts as a Glide FileLoader
 * opener that hands out ParcelFileDescriptors for files. Cursors passed to itemUri must include
 * the MIME_TYPE column, which the shared projection provides.
 */
package app.util2;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.util.HashUtils;

import com.bumptech.glide.load.model.FileLoader;

import com.rallevex.lovedays.media.model.MediaType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Accesses media files using MediaStore API
 */
public final class MediaStoreSource implements FileLoader.FileOpener {
    public static MediaStoreSource instance;
    /**
     * Shared column list for media queries; it includes the MIME type column that itemUri reads.
     */
    public static final String[] projection = {MediaStore.MediaColumns._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.MIME_TYPE};

    public MediaStoreSource() {}

    /**
     * Any type other than IMAGE and VIDEO falls back to the generic external files table.
     */
    public static final Uri contentUriFor(MediaType type) {
        Uri uri;
        switch (type) {
            case IMAGE:
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            case VIDEO:
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            default:
                uri = MediaStore.Files.getContentUri("external");
        }

        return uri;
    }

    /**
     * Builds the selection clause and its arguments for a bucket and media type.
     * A bucket id of -1 selects all buckets; GIFs are excluded unless gifsEnabled is set.
     */
    public static final Pair<String, String[]> buildSelection(long bucketId, MediaType type, boolean gifsEnabled) {
        // Parts and arguments are parallel lists, and removals below run from high index to low so
        // earlier indexes stay valid; e.g. bucket 42, IMAGE, GIFs off gives "bucket_id=? AND
        // _size>0 AND mime_type!=?" with args ["42","image/gif"].
        ArrayList selectionParts = CollectionsKt.arrayListOf(new String[]{
                "bucket_id=? AND ", "_size>0", " AND " + "(media_type=? OR media_type=?)", " AND mime_type!=?"});
        ArrayList selectionArgs = CollectionsKt.arrayListOf(new String[]{String.valueOf(bucketId), "3", "1", "image/gif"});
        if (gifsEnabled) {
            selectionParts.remove(3);
            selectionArgs.remove(3);
        }

        if (type == MediaType.VIDEO || type == MediaType.IMAGE) {
            // For IMAGE or VIDEO, the media_type condition and both of its arguments are dropped,
            // so the clause keeps no type filter.
            selectionParts.remove(2);
            selectionArgs.remove(2);
            selectionArgs.remove(1);
        }

        // A bucket of -1 drops the leading bucket condition; with every optional part removed,
        // only "_size>0" remains and args is empty.
        if (bucketId == -1L) {
            selectionParts.remove(0);
            selectionArgs.remove(0);
        }

        Iterator iterator = selectionParts.iterator();
        String selection = "";
        while (iterator.hasNext()) {
            selection = HashUtils.concat(selection, (String) iterator.next());
        }

        String[] args = (String[]) selectionArgs.toArray(new String[0]);
        return new Pair(selection, args);
    }

    public static final Uri itemUri(Cursor cursor, long itemId) {
        String mime = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
        Uri baseUri;
        // The prefix match is case-sensitive; any other MIME type uses the generic files URI.
        if (StringsKt.startsWith(mime, "image", false)) {
            baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (StringsKt.startsWith(mime, "video", false)) {
            baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            baseUri = MediaStore.Files.getContentUri("external");
        }

        Uri uri = ContentUris.withAppendedId(baseUri, itemId);
        return uri;
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    /**
     * Expects a descriptor from open; any other type fails the cast.
     */
    @Override
    public void close(Object descriptor) throws IOException {
        ((ParcelFileDescriptor) descriptor).close();
    }

    /**
     * The arguments of both extra constructors are ignored.
     */
    public MediaStoreSource(int kind) {}

    public MediaStoreSource(Object owner) {}
}
