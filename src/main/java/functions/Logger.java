package functions;

import java.util.ArrayList;
import java.util.List;

import album.store.AlbumFile;
import app.album.ui2.AlbumMappersKt;
import app.diff.ValueDiffItem;
import kotlin.jvm.functions.Function1;

/**
 * The file source of an ordinary album in AFileViewModel: maps the album's afiles rows to list
 * items wrapping their FileModel, keeping the query's order (newest first), like the default
 * album's CoverSyncJob list.
 */
public final class Logger {
    public static final Function1<List<AlbumFile>, List<ValueDiffItem>> identity = files -> {
        ArrayList<ValueDiffItem> items = new ArrayList<>(files.size());
        for (AlbumFile file : files) {
            items.add(new ValueDiffItem(AlbumMappersKt.toFileModel(file)));
        }
        return items;
    };

    private Logger() {
    }
}
