/*
 * Robolectric tests that drive the album features through their screens: the album tab, album
 * creation and its more menu, an album's contents, moving and deleting files, the media picker,
 * the preview pages and two crop screens. Each test seeds the app's own database off the main
 * thread and builds activities. It then clicks views or feeds activity results, and checks rows
 * read back with SQL or the state of views and view models. The helpers until, dialog and started
 * poll the main looper so posted and background work can finish before a check, and laidOut forces
 * a layout so rows have view holders to click. The field main is set only by albumTab, so
 * started(main) needs that call first.
 */
package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import app.binding.SingletonComponentImpl;
import app.media.model.AlbumModel;

import com.rallevex.lovedays.album.AFileActivity;
import com.rallevex.lovedays.album.AlbumFragment;
import com.rallevex.lovedays.album.CoverActivity;
import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.databinding.ActivityMainBinding;
import com.rallevex.lovedays.ui.activity.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The album tab: albums, their more menu, album contents, moving files, the picker, preview and crop. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {
    /**
     * The createTime value that marks the default album: tests find that album by this column, and
     * an album row stored with it (as near the end of the contents test) gets the default album's
     * behaviour.
     */
    static final long DEFAULT_ALBUM = 100000000000000L;
    /**
     * The app's own database instance, set before each test, so rows inserted here are the ones
     * its screens read.
     */
    AppDatabase database;

    /**
     * Runs the app's androidx startup initializers through their content provider, then takes the
     * database from the application's component so tests and screens share one instance.
     */
    @Before
    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        StartTest.clearFileProviderRoots();
        App app = ApplicationProvider.getApplicationContext();
        database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
    }

    /**
     * Polls for up to 600 rounds: each round runs all work queued on the main looper, checks the
     * condition, then sleeps 25 ms so background threads can progress. The sleeps alone add up to
     * 600 × 25 = 15,000 ms before the labelled AssertionError is thrown. The check comes after
     * idling, so even a condition that is already true costs one idle pass.
     */
    static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out: " + what);
    }

    /** Runs a write off the main thread, as the app's IO coroutines do. */
    void write(Runnable work) throws InterruptedException {
        // join blocks until the work ends, so the row is written before the caller goes on; an
        // exception inside the thread ends only that thread, and join still returns.
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /**
     * Returns the first column of the first row as a string, or null when the query yields no
     * rows; counts therefore compare as strings such as "0" or "2". The cursor is closed in
     * finally even when reading throws.
     */
    String one(String sql, Object... args) {
        Cursor cursor = database.query(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * A one-element array carries the new row id out of the lambda, which cannot assign a local.
     * The album gets the given name, empty other strings, zero counts and the current time in the
     * fifth argument; the value returned is the id from the insertion.
     */
    long insertAlbum(String name) throws InterruptedException {
        long[] id = new long[1];
        write(() -> id[0] = database.albumStoreDao().__insertionAdapterOfAlbum.insertAndReturnId(
                new album.store.Album2(name, "", "", 0, System.currentTimeMillis(), 0, 0, 0, false, 0)));
        return id[0];
    }

    MainActivity main;

    /**
     * Launches MainActivity, selects the bottom-navigation item R.id.three through the root view's
     * data binding, and waits until the fragment tagged "f2" is attached and its list has at least
     * one row. Tests that expect more rows wait again afterwards. Also stores the activity in main
     * for started(main).
     */
    AlbumFragment albumTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        binding.bottomNav.setSelectedItemId(R.id.three);
        until("album tab", () -> main.getSupportFragmentManager().findFragmentByTag("f2") != null
                && bind((AlbumFragment) main.getSupportFragmentManager().findFragmentByTag("f2")).recyclerView.getAdapter().getItemCount() > 0);
        return (AlbumFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /**
     * The tab exposes its binding untyped; the cast gives access to recyclerView and
     * floatingButton.
     */
    static com.rallevex.lovedays.databinding.FragmentAalbumBinding bind(AlbumFragment tab) {
        return (com.rallevex.lovedays.databinding.FragmentAalbumBinding) tab.getBinding();
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so
     * findViewHolderForAdapterPosition would return null; this forces an exact 1080 × 1920 pass.
     * Tests call it again after data changes, since a new layout binds the current rows.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Waits until the last fragment of the manager has a view and takes it as the dialog; if that
     * last fragment is not a DialogFragment the cast throws ClassCastException. Each call after a
     * click expects the newly shown dialog to be last.
     */
    static DialogFragment dialog(FragmentManager manager) throws InterruptedException {
        until("dialog", () -> !manager.getFragments().isEmpty() && manager.getFragments().get(manager.getFragments().size() - 1).getView() != null);
        return (DialogFragment) manager.getFragments().get(manager.getFragments().size() - 1);
    }

    /**
     * getNextStartedActivity removes each intent it returns, so intents skipped here are gone for
     * later calls.
     */
    static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Screens this test follows are named by class; other (implicit) intents are passed over.
        until("started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Job 1: the default album is built from the diary's pictures (count, cover) and listed first. */
    @Test
    public void browseAlbumsBuildsTheDefaultAlbumFromDiaryPictures() throws Exception {
        write(() -> {
            database.noteDao().insertAdapter.insert(new app.note.Note("Old", "t", "t", 1, 1, 10, 0, 0, true, "",
                    "[{\"uri\":\"content://media/1\"}]", "", 0, 0, false, false, 0));
            database.noteDao().insertAdapter.insert(new app.note.Note("New", "t", "t", 2, 2, 20, 0, 0, true, "",
                    "[{\"uri\":\"content://media/2\"},{\"uri\":\"content://media/3\"}]", "", 0, 0, false, false, 0));
        });
        long custom = insertAlbum("Trips");
        AlbumFragment tab = albumTab();
        // One custom album plus the default album gives the two rows; albumTab only waited for
        // one.
        until("two albums", () -> bind(tab).recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("3", one("select imageCount from albums where createTime=?", DEFAULT_ALBUM));
        assertEquals("content://media/2", one("select cover from albums where createTime=?", DEFAULT_ALBUM));
        // snapshot() exposes the adapter's current items; index 0 must be the default album and
        // index 1 the custom one, checked by id.
        AlbumModel first = ((com.rallevex.lovedays.album.adapter.AlbumAdapter) bind(tab).recyclerView.getAdapter()).snapshot().get(0);
        assertEquals(DEFAULT_ALBUM, first.createTime);
        assertEquals(custom, ((com.rallevex.lovedays.album.adapter.AlbumAdapter) bind(tab).recyclerView.getAdapter()).snapshot().get(1).id);
        // A row click opens the album's contents.
        laidOut(bind(tab).recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started intent carries the clicked album as a parcelable "album" extra.
        Intent open = started(main);
        assertEquals(AFileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(DEFAULT_ALBUM, ((AlbumModel) open.getParcelableExtra("album")).createTime);
    }

    /** Job 2: the new album is named in the input dialog, stored, and its contents screen opens; an empty name is taken as is. */
    @Test
    public void createAlbumStoresItAndOpensItsContents() throws Exception {
        AlbumFragment tab = albumTab();
        // Each round opens a fresh input dialog from the floating button; the empty-name round
        // checks that the empty string reaches both the "album" extra and the stored row
        // unchanged.
        for (String name : new String[] {"Holiday", ""}) {
            bind(tab).floatingButton.performClick();
            DialogFragment input = dialog(tab.getChildFragmentManager());
            ((TextView) input.getView().findViewById(R.id.input_text)).setText(name);
            input.getView().findViewById(R.id.confirm_button_0d7).performClick();
            Intent open = started(main);
            assertEquals(AFileActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(open.getBooleanExtra("is_new", false));
            AlbumModel album = open.getParcelableExtra("album");
            assertEquals(name, album.name);
            assertEquals(name, one("select name from albums where id=?", album.id));
        }
    }

    /** Job 3: the more menu renames, sets the cover from CoverActivity's pick, and deletes an album with its files (not the first). */
    @Test
    public void moreMenuRenamesCoversAndDeletes() throws Exception {
        // The custom album gets one file row so the delete step can check that its files go with
        // it; row 0 is the default album, so row 1 is this one.
        long custom = insertAlbum("Trips");
        write(() -> database.albumEntityDao().albumInserter.insert(java.util.Collections.singletonList(
                new album.store.AlbumFile("content://media/9", 1, 1, 1, 0, 0, 10, false, custom, 0))));
        AlbumFragment tab = albumTab();
        until("two albums", () -> bind(tab).recyclerView.getAdapter().getItemCount() == 2);
        RecyclerView list = laidOut(bind(tab).recyclerView);
        // The more button sits inside the row at adapter position 1; tv_btn1, tv_btn2 and tv_btn3
        // of the menu dialog lead to rename, cover and delete, in that order, below.
        View more = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button);

        more.performClick();
        DialogFragment menu = dialog(tab.getChildFragmentManager());
        menu.getView().findViewById(R.id.tv_btn1).performClick();
        DialogFragment input = dialog(tab.getChildFragmentManager());
        ((TextView) input.getView().findViewById(R.id.input_text)).setText("Road trips");
        input.getView().findViewById(R.id.confirm_button_0d7).performClick();
        // The rename is saved asynchronously, so the stored name is polled rather than asserted.
        until("renamed", () -> "Road trips".equals(one("select name from albums where id=?", custom)));

        // The row is looked up again after a fresh layout because the list may have rebound since
        // the rename.
        more = laidOut(bind(tab).recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button);
        more.performClick();
        dialog(tab.getChildFragmentManager()).getView().findViewById(R.id.tv_btn2).performClick();
        Intent cover = started(main);
        assertEquals(CoverActivity.class.getName(), cover.getComponent().getClassName());
        app.media.model.FileModel picked = new app.media.model.FileModel("content://media/9", 1, 1, 1, com.rallevex.lovedays.media.model.MediaType.IMAGE, 0, 10, false, custom, 5, false, 0);
        // Hands back the intent as CoverActivity would on success, with the chosen FileModel under
        // "album"; the album's cover should become that file's uri.
        shadowOf(main).receiveResult(cover, Activity.RESULT_OK, new Intent().putExtra("album", picked));
        until("cover set", () -> "content://media/9".equals(one("select cover from albums where id=?", custom)));

        more = laidOut(bind(tab).recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button);
        more.performClick();
        dialog(tab.getChildFragmentManager()).getView().findViewById(R.id.tv_btn3).performClick();
        // The delete asks for confirmation in a second dialog, which positive_button accepts.
        dialog(tab.getChildFragmentManager()).getView().findViewById(R.id.positive_button).performClick();
        // A count query always yields a row, so one() returns a string here and equals is never
        // called on null.
        until("deleted", () -> one("select count(*) from albums where id=?", custom).equals("0"));
        until("files deleted", () -> one("select count(*) from afiles where albumId=?", custom).equals("0"));
    }

    /** An album's files are grouped by day also where the device writes digits in another script. */
    @Test
    public void albumContentsGroupUnderArabicDigits() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        // The default locale is switched for the whole JVM and restored in finally, so later tests
        // keep the original locale even when this one fails.
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar"));
        try {
            long id = insertAlbum("Trips");
            // One file of media type 3, the type the move test counts as images, gives the screen
            // a day group to format.
            insertFile(id, IMAGE_7, 3);
            RecyclerView list = laidOut(contents(stored(id)).binding.recyclerView);
            // The only check is that at least one row appears, so grouping under this locale's
            // digits completes.
            until("files listed", () -> list.getAdapter().getItemCount() > 0);
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** Only a year's first day shows the year label. */
    @Test
    public void laterDaysOfAYearShowNoYear() throws Exception {
        long id = insertAlbum("Trips");
        // The two values differ by 172,800, which read as seconds is 2 × 86,400, two days, so two
        // day rows are expected; each uri embeds its value to keep the files distinct.
        for (long seconds : new long[] {1_600_000_000L, 1_600_172_800L}) {
            write(() -> database.albumEntityDao().albumInserter.insert(java.util.Collections.singletonList(
                    new album.store.AlbumFile("content://media/" + seconds, seconds, 1, 1, 3, 0, 10, false, id, 0))));
        }
        RecyclerView list = laidOut(contents(stored(id)).binding.recyclerView);
        until("days listed", () -> list.getAdapter().getItemCount() == 2);
        com.rallevex.lovedays.databinding.ItemAfilesBinding second = DataBindingUtil.getBinding(laidOut(list).findViewHolderForAdapterPosition(1).itemView);
        // Position 1 is the second day row; its year label must be hidden.
        assertEquals(View.GONE, second.yearText.getVisibility());
    }

    /**
     * Builds the contents screen through a full create, start and resume, with the album in the
     * "album" extra.
     */
    AFileActivity contents(AlbumModel album) {
        return Robolectric.buildActivity(AFileActivity.class, new Intent(ApplicationProvider.getApplicationContext(), AFileActivity.class)
                .putExtra("album", album)).setup().get();
    }

    /**
     * Rebuilds from the stored row the AlbumModel a screen expects: column 0 is the name, 4 the
     * cover, 3 createTime, 1 and 2 the image and video counts, plus the row id; the other
     * arguments are fixed. The id must exist: moveToFirst is unchecked, and reading an empty
     * cursor throws.
     */
    AlbumModel stored(long id) {
        Cursor c = database.query("select name, imageCount, videoCount, createTime, cover from albums where id=?", new Object[] {id});
        c.moveToFirst();
        AlbumModel album = new AlbumModel(c.getString(0), "", c.getString(4), 0, c.getLong(3), 0, c.getInt(1), c.getInt(2), false, id, false);
        c.close();
        return album;
    }

    /** Job 4: an album adds the picker's media (rows and counts), lists them and opens the preview; the default album's button opens a new note. */
    @Test
    public void albumContentsAddFromPickerAndPreview() throws Exception {
        long id = insertAlbum("Trips");
        AFileActivity screen = contents(stored(id));
        assertEquals("Trips", screen.binding.headerText.getText().toString());
        // The floating button opens the media picker for this album.
        screen.binding.floatingButton.performClick();
        Intent pick = started(screen);
        assertEquals(com.rallevex.lovedays.media.AlbumActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("ALBUM", pick.getStringExtra("mediaType"));
        // The picker's answer is a JSON array in the "medias" extra, MEDIA_7 an image and MEDIA_8
        // a video, so 2 rows follow, then an image count of 1 and a video count of 1.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("medias", "[" + MEDIA_7 + "," + MEDIA_8 + "]"));
        until("files saved", () -> "2".equals(one("select count(*) from afiles where albumId=?", id)));
        until("counts", () -> "1".equals(one("select videoCount from albums where id=?", id)));
        assertEquals("1", one("select imageCount from albums where id=?", id));
        // The header counts and the cover follow the add at once.
        until("header counts", () -> header(1, 1).equals(screen.binding.subtitleText.getText().toString()));
        // The view model's album takes the new cover at once and the stored row agrees; the cover
        // is the image's uri, not the video's.
        assertEquals(IMAGE_7, ((AlbumModel) screen.getViewModel().album.getValue()).cover);
        assertEquals(IMAGE_7, one("select cover from albums where id=?", id));

        // The picker opens with the album's files and returns them again with the new pick: one row per file.
        addAgain(screen, 2, "[" + MEDIA_7 + "," + MEDIA_8 + "," + MEDIA_9 + "]");
        until("third file", () -> "3".equals(one("select count(*) from afiles where albumId=?", id)));
        until("header after second add", () -> header(2, 1).equals(screen.binding.subtitleText.getText().toString()));
        // Distinct uris equal to the row count show that no picked file was stored twice.
        assertEquals("3", one("select count(distinct uri) from afiles where albumId=?", id));
        // An add that changes nothing, then a file unselected in the picker leaves the album; counts follow.
        Object before = screen.getViewModel().album.getValue();
        addAgain(screen, 3, "[" + MEDIA_7 + "," + MEDIA_8 + "," + MEDIA_9 + "]");
        until("unchanged add saved", () -> screen.getViewModel().album.getValue() != before);
        // Leaving out MEDIA_8 removes the video; mediaType 2 rows are the ones counted against
        // videoCount below.
        addAgain(screen, 3, "[" + MEDIA_7 + "," + MEDIA_9 + "]");
        until("video removed", () -> "0".equals(one("select count(*) from afiles where albumId=? and mediaType=2", id)));
        until("header after unselect", () -> header(2, 0).equals(screen.binding.subtitleText.getText().toString()));
        assertEquals("2", one("select count(*) from afiles where albumId=?", id));
        assertEquals("2", one("select imageCount from albums where id=?", id));
        assertEquals("0", one("select videoCount from albums where id=?", id));
        RecyclerView list = laidOut(screen.binding.recyclerView);
        until("files listed", () -> list.getAdapter().getItemCount() > 0);
        // Each row of the contents list is a day group with its own grid, R.id.rec; the first file
        // of the first group opens the preview, whose intent is kept for the preview step below.
        RecyclerView files = laidOut((RecyclerView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rec));
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = started(screen);
        assertEquals(com.rallevex.lovedays.album.AFileDetailListActivity.class.getName(), preview.getComponent().getClassName());

        // A move from this screen: both albums' counts match their files.
        long target = insertAlbum("Target");
        // The wait covers the two files the view model holds after the unselect, so the move
        // screen opens with them.
        until("files loaded", () -> screen.getViewModel().loading.getValue() != null && ((java.util.List<?>) screen.getViewModel().loading.getValue()).size() == 2);
        screen.binding.addButton.performClick();
        // MoveSelectActivity is built from the exact intent the add button started, extras
        // included.
        com.rallevex.lovedays.album.MoveSelectActivity select = Robolectric.buildActivity(com.rallevex.lovedays.album.MoveSelectActivity.class, started(screen)).setup().get();
        until("files to move", () -> select.binding.recyclerView.getAdapter().getItemCount() == 2);
        // One file is selected, and secondButton moves on to the album choice.
        laidOut(select.binding.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        select.binding.secondButton.performClick();
        com.rallevex.lovedays.album.AlbumSelectActivity albums = Robolectric.buildActivity(com.rallevex.lovedays.album.AlbumSelectActivity.class, started(select)).setup().get();
        // Trips and Target are the only albums stored so far and Trips holds the files, so one row
        // is expected.
        until("albums", () -> albums.binding.recyclerView.getAdapter().getItemCount() == 1);
        laidOut(albums.binding.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The move also asks for confirmation; the album screen finishing marks it done.
        dialog(albums.getSupportFragmentManager()).getView().findViewById(R.id.positive_button).performClick();
        until("moved", () -> albums.isFinishing());
        // After the move each album's stored counts must equal its rows per type, mediaType 3 for
        // imageCount and 2 for videoCount, for the source and the target alike.
        for (long album : new long[] {id, target}) {
            assertEquals(one("select count(*) from afiles where albumId=? and mediaType=3", album), one("select imageCount from albums where id=?", album));
            assertEquals(one("select count(*) from afiles where albumId=? and mediaType=2", album), one("select videoCount from albums where id=?", album));
        }
        assertEquals("1", one("select count(*) from afiles where albumId=?", target));

        // The preview's add saves the same way: the picked files become the album's, once each.
        com.rallevex.lovedays.album.AFileDetailListActivity detail = Robolectric.buildActivity(com.rallevex.lovedays.album.AFileDetailListActivity.class, preview).setup().get();
        until("preview pages", () -> detail.binding.viewPager.getAdapter() != null && detail.binding.viewPager.getAdapter().getItemCount() == 1);
        detail.binding.btnMore.performClick();
        // btnMore starts the picker; answering with MEDIA_7 and MEDIA_8 must leave exactly these
        // two files in the album, one row each.
        shadowOf(detail).receiveResult(started(detail), Activity.RESULT_OK, new Intent().putExtra("medias", "[" + MEDIA_7 + "," + MEDIA_8 + "]"));
        until("preview add", () -> "1".equals(one("select videoCount from albums where id=?", id)));
        assertEquals("2", one("select count(distinct uri) from afiles where albumId=?", id));
        assertEquals("2", one("select count(*) from afiles where albumId=?", id));
        assertEquals("1", one("select imageCount from albums where id=?", id));

        // A row stored with the default album's createTime; the contents screen opened for it
        // sends its floating button to a new note instead of the picker.
        write(() -> database.albumStoreDao().__insertionAdapterOfAlbum.insertAndReturnId(
                new album.store.Album2("Memories", "", "", 0, DEFAULT_ALBUM, 0, 0, 0, false, 0)));
        AFileActivity memories = contents(stored(Long.parseLong(one("select id from albums where createTime=?", DEFAULT_ALBUM))));
        memories.binding.floatingButton.performClick();
        assertEquals(com.rallevex.lovedays.note.NewNoteActivity.class.getName(), started(memories).getComponent().getClassName());
    }

    /**
     * The image uri shared by MEDIA_7 and the cover checks.
     */
    static final String IMAGE_7 = "content://media/external/images/media/7";
    /**
     * JSON media objects in the shape the picker returns in "medias"; MEDIA_8 is the only video
     * and carries a duration of 3000.
     */
    static final String MEDIA_7 = "{\"id\":7,\"uri\":\"" + IMAGE_7 + "\",\"ablumName\":\"Camera\",\"mediaType\":\"IMAGE\",\"createTime\":5,\"size\":10}";
    static final String MEDIA_8 = "{\"id\":8,\"uri\":\"content://media/external/video/media/8\",\"ablumName\":\"Camera\",\"mediaType\":\"VIDEO\",\"createTime\":6,\"duration\":3000,\"size\":20}";
    static final String MEDIA_9 = "{\"id\":9,\"uri\":\"content://media/external/images/media/9\",\"ablumName\":\"Camera\",\"mediaType\":\"IMAGE\",\"createTime\":7,\"size\":30}";

    /**
     * Rebuilds the subtitle: image count, a space, the tab label, three spaces, video count, a
     * space and the video label, so header(2, 0) gives "2 <label>   0 <label>".
     */
    static String header(int images, int videos) {
        return images + " " + main(R.string.main_tab_1) + "   " + videos + " " + main(R.string.videoTabTitle);
    }

    /** The same screen's add button again, once its list shows the album's files; the picker returns medias. */
    void addAgain(AFileActivity screen, int shown, String medias) throws InterruptedException {
        // Waits until the view model's loading list holds exactly shown files, so the picker opens
        // with the current selection; a fixed 350 ms pause follows before the click.
        until("files loaded", () -> screen.getViewModel().loading.getValue() != null && ((java.util.List<?>) screen.getViewModel().loading.getValue()).size() == shown);
        Thread.sleep(350);
        screen.binding.floatingButton.performClick();
        Intent pick = started(screen);
        // The picker receives the album's files as the "selectList" array, one per stored file.
        assertEquals(shown, pick.<android.os.Parcelable>getParcelableArrayListExtra("selectList").size());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("medias", medias));
    }

    /**
     * The new row's id is looked up by uri, so uris must be unique within a test; with duplicates
     * one() returns whichever matching row comes first.
     */
    long insertFile(long albumId, String uri, int mediaType) throws InterruptedException {
        write(() -> database.albumEntityDao().albumInserter.insert(java.util.Collections.singletonList(
                new album.store.AlbumFile(uri, 1, 1, 1, mediaType, 0, 10, false, albumId, 0))));
        return Long.parseLong(one("select id from afiles where uri=?", uri));
    }

    /** Job 5: select all/none, move the selection to another album (confirmed), delete with confirm (counts and cover follow). */
    @Test
    public void moveAndDeleteFiles() throws Exception {
        long id = insertAlbum("Trips");
        long target = insertAlbum("Target");
        long a = insertFile(id, "content://media/a", 3);
        long b = insertFile(id, "content://media/b", 3);
        long c = insertFile(id, "content://media/c", 2);
        // The update adapter rewrites the row with this id, setting its counts and cover to match
        // the three files.
        write(() -> database.albumStoreDao().__updateAdapterOfAlbum.handle(new album.store.Album2("Trips", "", "content://media/c", 0, 1, 0, 2, 1, false, id)));
        com.rallevex.lovedays.album.MoveSelectActivity select = Robolectric.buildActivity(com.rallevex.lovedays.album.MoveSelectActivity.class,
                new Intent().putExtra("album", stored(id))).setup().get();
        until("files", () -> select.binding.recyclerView.getAdapter().getItemCount() == 3);
        // cancelButton toggles select-all: the first click selects all three and changes its label
        // to select_allcancel, the second clears the selection and disables secondButton.
        select.binding.cancelButton.performClick();
        assertEquals(3, select.getViewModel().selectedCount.getValue());
        assertEquals(main(R.string.select_allcancel), select.binding.cancelButton.getText().toString());
        Thread.sleep(600);
        select.binding.cancelButton.performClick();
        assertEquals(0, select.getViewModel().selectedCount.getValue());
        assertTrue(!select.binding.secondButton.isEnabled());

        RecyclerView list = laidOut(select.binding.recyclerView);
        // Positions 0 and 1 are expected to be the two images: after the move the target holds two
        // images and the source none.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, select.getViewModel().selectedCount.getValue());
        select.binding.secondButton.performClick();
        Intent pick = started(select);
        assertEquals(com.rallevex.lovedays.album.AlbumSelectActivity.class.getName(), pick.getComponent().getClassName());
        com.rallevex.lovedays.album.AlbumSelectActivity albums = Robolectric.buildActivity(com.rallevex.lovedays.album.AlbumSelectActivity.class, pick).setup().get();
        // Every album but the one the files are in.
        until("albums", () -> albums.binding.recyclerView.getAdapter().getItemCount() == 1);
        RecyclerView albumList = laidOut(albums.binding.recyclerView);
        // The single offered album is checked by id against target.
        assertEquals(target, ((com.rallevex.lovedays.album.adapter.AlbumAdapter) albumList.getAdapter()).snapshot().get(0).id);
        albumList.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog(albums.getSupportFragmentManager()).getView().findViewById(R.id.positive_button).performClick();
        until("moved", () -> albums.isFinishing());
        assertEquals("2", one("select count(*) from afiles where albumId=?", target));
        assertEquals("2", one("select imageCount from albums where id=?", target));
        assertEquals("0", one("select imageCount from albums where id=?", id));
        // A successful move finishes AlbumSelectActivity with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());

        // Delete the one file left: the album's video count and its cover (that file) go with it.
        com.rallevex.lovedays.album.MoveSelectActivity again = Robolectric.buildActivity(com.rallevex.lovedays.album.MoveSelectActivity.class,
                new Intent().putExtra("album", stored(id))).setup().get();
        // The fresh screen shows only the video left behind by the move.
        until("file left", () -> again.binding.recyclerView.getAdapter().getItemCount() == 1);
        // The video's row shows its duration under the select button.
        TextView duration = laidOut(again.binding.recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dateText);
        assertEquals(View.VISIBLE, duration.getVisibility());
        assertTrue(duration.getText().length() > 0);
        laidOut(again.binding.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        // actionButton deletes the selection after a confirming dialog; the finished screen
        // returns the album in its "album" result extra.
        again.binding.actionButton.performClick();
        dialog(again.getSupportFragmentManager()).getView().findViewById(R.id.positive_button).performClick();
        until("deleted", () -> again.isFinishing());
        assertEquals("0", one("select count(*) from afiles where id=?", c));
        assertEquals("0", one("select videoCount from albums where id=?", id));
        // Deleting the file that was the cover leaves an empty cover string, not null.
        assertEquals("", one("select cover from albums where id=?", id));
        assertEquals(id, ((AlbumModel) shadowOf(again).getResultIntent().getParcelableExtra("album")).id);
    }

    static String main(int res) {
        // A resource string from the application context, so expected texts follow the test's
        // locale.
        return ApplicationProvider.getApplicationContext().getString(res);
    }

    /**
     * Writes a 100-byte temp file and registers it in the given MediaStore table with its mime
     * type, size, bucket id and bucket name. date_added is in seconds and datetaken in
     * milliseconds, so time 1000 gives datetaken 1,000,000. Videos get a duration of 3000, images
     * 0. Returns the inserted row's uri.
     */
    static Uri media(Uri table, String mime, long bucket, String bucketName, long time) throws java.io.IOException {
        ContentValues values = new ContentValues();
        java.io.File file = java.io.File.createTempFile("media", mime.startsWith("video") ? ".mp4" : ".jpg");
        java.nio.file.Files.write(file.toPath(), new byte[100]);
        values.put("_data", file.getPath());
        values.put("mime_type", mime);
        values.put("_size", 100);
        values.put("bucket_id", bucket);
        values.put("bucket_display_name", bucketName);
        values.put("date_added", time);
        values.put("datetaken", time * 1000);
        values.put("duration", mime.startsWith("video") ? 3000 : 0);
        return ApplicationProvider.getApplicationContext().getContentResolver().insert(table, values);
    }

    /**
     * The picker shows its pages as child fragments of the fragment in R.id.fragment_container,
     * and the last child is the page on top. The wait ends once that page is of the requested
     * class and has a view; its list is then laid out so rows can be clicked.
     */
    static RecyclerView pickerList(com.rallevex.lovedays.media.AlbumActivity picker, Class<?> page) throws InterruptedException {
        Fragment[] shown = new Fragment[1];
        until("picker page", () -> {
            Fragment host = picker.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            java.util.List<Fragment> pages = host.getChildFragmentManager().getFragments();
            shown[0] = pages.isEmpty() ? null : pages.get(pages.size() - 1);
            return shown[0] != null && page.isInstance(shown[0]) && shown[0].getView() != null;
        });
        return laidOut(StartTest.findList(shown[0].getView()));
    }

    /** Job 6: the picker lists MediaStore images and videos (all, then by bucket) and returns the picked ones as "medias" JSON. */
    @Test
    public void pickerListsMediaByBucketAndReturnsTheSelection() throws Exception {
        // Registers the platform MediaProvider under the "media" authority so MediaStore inserts
        // and queries work, then grants the permissions in
        // PermissionUtilsFragment.requiredPermissions before the picker starts.
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(com.rallevex.utils.permission.PermissionUtilsFragment.requiredPermissions);
        // Two Camera images in bucket 1 at times 1000 and 900 and one video in bucket 2, Trips, at
        // 800; first is the newest.
        Uri first = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 1, "Camera", 1000);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 1, "Camera", 900);
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", 2, "Trips", 800);
        com.rallevex.lovedays.media.AlbumActivity picker = picker();
        RecyclerView grid = pickerList(picker, com.rallevex.lovedays.media.MediaFragment.class);
        // The camera cell first, then every image and video, newest first.
        until("all media", () -> grid.getAdapter().getItemCount() == 4);

        // secondButton switches to the bucket list, expected to hold three rows; the row at 2
        // holds the single video, shown with the camera cell as 2 items.
        picker.getBinding().secondButton.performClick();
        RecyclerView buckets = pickerList(picker, com.rallevex.lovedays.media.AlbumFragment.class);
        until("buckets", () -> buckets.getAdapter().getItemCount() == 3);
        laidOut(buckets).findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView trips = pickerList(picker, com.rallevex.lovedays.media.MediaFragment.class);
        until("one bucket", () -> trips.getAdapter().getItemCount() == 2);

        picker.getBinding().secondButton.performClick();
        RecyclerView again = pickerList(picker, com.rallevex.lovedays.media.AlbumFragment.class);
        until("buckets again", () -> again.getAdapter().getItemCount() == 3);
        // Row 0 of the bucket list shows all media again.
        laidOut(again).findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView all = pickerList(picker, com.rallevex.lovedays.media.MediaFragment.class);
        until("all media again", () -> all.getAdapter().getItemCount() == 4);
        // Position 1 is the first media after the camera cell, the newest image, so the result
        // holds just first, as an IMAGE.
        laidOut(all).findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.getBinding().firstButton.performClick();
        // firstButton confirms: the picker finishes at once with RESULT_OK and the selection as
        // JSON in "medias", read back here with Gson.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        String json = shadowOf(picker).getResultIntent().getStringExtra("medias");
        java.util.List<com.rallevex.lovedays.media.model.Media> picked = new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<java.util.List<com.rallevex.lovedays.media.model.Media>>() {}.getType());
        assertEquals(1, picked.size());
        assertEquals(first.toString(), picked.get(0).getUri());
        assertEquals(com.rallevex.lovedays.media.model.MediaType.IMAGE, picked.get(0).getMediaType());
    }

    static com.rallevex.lovedays.media.AlbumActivity picker() {
        // The extras the contents screen also sends (an empty selectList and the "ALBUM" media
        // type), plus showSelectedNum false.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), com.rallevex.lovedays.media.AlbumActivity.class)
                .putExtra("selectList", new java.util.ArrayList<com.rallevex.lovedays.media.model.MediaModel>())
                .putExtra("mediaType", "ALBUM").putExtra("showSelectedNum", false);
        return Robolectric.buildActivity(com.rallevex.lovedays.media.AlbumActivity.class, intent).setup().get();
    }

    /** The picker's camera records a video and hands it back, also when the camera app returns no data. */
    @Test
    public void pickerReturnsARecordedVideo() throws Exception {
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(com.rallevex.utils.permission.PermissionUtilsFragment.requiredPermissions);
        com.rallevex.lovedays.media.AlbumActivity picker = picker();
        // The recording's target uri is created before capture; the camera's answer comes with
        // null data, so the picker must return the uri it created.
        Uri recording = picker.createVideoUri();
        picker.launchCapture(recording, com.rallevex.lovedays.media.model.MediaType.VIDEO);
        // launchCapture starts the system video capture for a result, which
        // getNextStartedActivityForResult picks up here.
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        until("returned", picker::isFinishing);
        String json = shadowOf(picker).getResultIntent().getStringExtra("medias");
        assertTrue(json, json.contains(recording.toString()) && json.contains("VIDEO"));
    }

    /** Job 7: the preview pages through the album's image and video; the video page plays and pauses on a tap. */
    @Test
    public void previewPagesImagesAndPlaysVideo() throws Exception {
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        long id = insertAlbum("Trips");
        insertFile(id, media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 1, "Camera", 1000).toString(), 3);
        // A file path (the player reads it straight; a content uri's descriptor does not close on this JVM).
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        insertFile(id, clip.getPath(), 2);
        // Opening at position 1 starts on the video page, which the counter shows as "2 / 2".
        com.rallevex.lovedays.album.AFileDetailListActivity preview = Robolectric.buildActivity(com.rallevex.lovedays.album.AFileDetailListActivity.class,
                new Intent().putExtra("album", stored(id)).putExtra("position", 1)).setup().get();
        until("pages", () -> preview.binding.viewPager.getAdapter() != null && preview.binding.viewPager.getAdapter().getItemCount() == 2);
        until("video page", () -> preview.binding.viewPager.getCurrentItem() == 1);
        assertEquals("2 / 2", preview.binding.tvPosition.getText().toString());
        com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment video = videoPage(preview, clip.getPath());
        // Fakes the device's surface creation at 1280 × 720; each tap on the controls overlay then
        // toggles playing, true and then false.
        surfaceCreated(video, 1280, 720);
        video.getBinding().controlsOverlay.performClick();
        assertEquals(Boolean.TRUE, video.getViewModel().playing.getValue());
        video.getBinding().controlsOverlay.performClick();
        assertEquals(Boolean.FALSE, video.getViewModel().playing.getValue());
        // Moving back to page 0 updates the counter to "1 / 2".
        preview.binding.viewPager.setCurrentItem(0, false);
        until("image page", () -> "1 / 2".equals(preview.binding.tvPosition.getText().toString()));
    }

    /** The shown video page, playing the given path. */
    static com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment videoPage(com.rallevex.lovedays.album.AFileDetailListActivity preview, String path) throws InterruptedException {
        // A one-element array carries the match out of the lambda. Several page fragments can be
        // attached at once, so the page is matched by the uri in its view model and must have a
        // view; the last match found wins.
        Fragment[] page = new Fragment[1];
        until("video fragment", () -> {
            for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment && f.getView() != null
                        && path.equals(((com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment) f).getViewModel().media.getUri())) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return (com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment) page[0];
    }

    /** The device's player: a 3 s clip of the given picture size for any source; the surface appears as on a device. */
    static void surfaceCreated(com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment video, int width, int height) {
        // Every source gets a 3000 ms clip with no preparation delay. The picture size lives in
        // private fields of the player's shadow and is set by reflection, which also lets a test
        // pass a size of zero.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        org.robolectric.util.ReflectionHelpers.setField(shadowOf(video.mediaPlayer), "videoWidth", width);
        org.robolectric.util.ReflectionHelpers.setField(shadowOf(video.mediaPlayer), "videoHeight", height);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(video.getBinding().videoSurface).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that adds or removes callbacks during
        // dispatch does not disturb the loop. Each gets surfaceCreated with the fake holder, as on
        // a device, and the main looper then runs the work they posted.
        for (android.view.SurfaceHolder.Callback callback : new java.util.ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The video page stays open for a clip that reports no picture size, and for one whose source fails to open. */
    @Test
    public void previewVideoWithoutSizeOrReadableSource() throws Exception {
        // Both files are empty temp files: the first is given a 0 × 0 picture through
        // surfaceCreated, the second is made unreadable through ShadowMediaPlayer below.
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        java.io.File broken = java.io.File.createTempFile("broken", ".mp4");
        long id = insertAlbum("Trips");
        insertFile(id, clip.getPath(), 2);
        insertFile(id, broken.getPath(), 2);
        com.rallevex.lovedays.album.AFileDetailListActivity preview = Robolectric.buildActivity(com.rallevex.lovedays.album.AFileDetailListActivity.class,
                new Intent().putExtra("album", stored(id)).putExtra("position", 0)).setup().get();
        until("pages", () -> preview.binding.viewPager.getAdapter() != null && preview.binding.viewPager.getAdapter().getItemCount() == 2);
        com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment first = videoPage(preview, clip.getPath());
        // With no picture size the page still starts playing.
        surfaceCreated(first, 0, 0);
        assertTrue(first.isPlaying);

        preview.binding.viewPager.setCurrentItem(1, false);
        com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment second = videoPage(preview, broken.getPath());
        // The device refuses this source; its player stays idle, where prepareAsync throws.
        org.robolectric.shadows.ShadowMediaPlayer.addException(org.robolectric.shadows.util.DataSource.toDataSource(
                ApplicationProvider.getApplicationContext(), Uri.parse(broken.getPath())), new java.io.IOException("unreadable"));
        // With EMULATE the shadow player treats calls made in a state that does not allow them as
        // a device player would.
        shadowOf(second.mediaPlayer).setInvalidStateBehavior(org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        surfaceCreated(second, 1280, 720);
        // The page must come through the failing source with isPlaying false and no exception
        // escaping surfaceCreated.
        assertFalse(second.isPlaying);
    }

    /**
     * Writes an ARGB_8888 bitmap of the given size as a PNG temp file and returns its file uri as
     * a string.
     */
    static String picture(int width, int height) throws java.io.IOException {
        java.io.File file = java.io.File.createTempFile("picture", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /**
     * inJustDecodeBounds fills outWidth and outHeight without decoding pixels; the uri is turned
     * back into a file path first.
     */
    static android.graphics.BitmapFactory.Options size(String uri) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(Uri.parse(uri).getPath(), options);
        return options;
    }

    /** Job 8: the checklist-cover crop (one 164x61 preset) returns "uri1", a saved JPEG of that shape cut from the picture. */
    @Test
    public void cropSavesThePresetShapeForItsCaller() throws Exception {
        // One preset of 164 by 61 with its texts; the crop view is expected to start at that
        // shape.
        java.util.ArrayList<app.crop.ImageCrop> presets = new java.util.ArrayList<>();
        presets.add(new app.crop.ImageCrop(164, 61, "cover", "Checklist cover", "Cover"));
        com.rallevex.lovedays.media.crop.ImageCropActivity crop = Robolectric.buildActivity(com.rallevex.lovedays.media.crop.ImageCropActivity.class,
                new Intent().putExtra("uri", picture(800, 600)).putParcelableArrayListExtra("imageCrops", presets)).setup().get();
        until("picture loaded", () -> crop.binding.cropView.getWholeImageRect() != null && !crop.binding.cropView.getWholeImageRect().isEmpty());
        android.graphics.Rect rect = crop.binding.cropView.getCropRect();
        // 164 / 61 ≈ 2.689, and the width-to-height ratio may differ from it by 0.05; the rect
        // must also lie within the 800 × 600 picture.
        assertEquals(164f / 61f, rect.width() / (float) rect.height(), 0.05f);
        assertTrue(new android.graphics.Rect(0, 0, 800, 600).contains(rect));
        crop.binding.saveButton.performClick();
        until("saved", crop::isFinishing);
        String uri1 = shadowOf(crop).getResultIntent().getStringExtra("uri1");
        android.graphics.BitmapFactory.Options saved = size(uri1);
        // The saved image behind "uri1" must have the crop rect's exact pixel size, so the cut is
        // neither scaled nor padded.
        assertEquals(rect.width(), saved.outWidth);
        assertEquals(rect.height(), saved.outHeight);
    }

    /** Job 8: the love-day/event background crop saves love_day_bg*.jpg in the app's files ("uri1") and the shown crop ("uri2"). */
    @Test
    public void backgroundCropSavesLoveDayBackground() throws Exception {
        // A tall 900 × 1600 picture and no presets; the box the screen starts with is saved
        // unchanged.
        com.rallevex.lovedays.brivavik.font_size.ImageCropActivity crop = Robolectric.buildActivity(com.rallevex.lovedays.brivavik.font_size.ImageCropActivity.class,
                new Intent().putExtra("uri", picture(900, 1600))).setup().get();
        until("picture loaded", () -> crop.binding.cropView.getWholeImageRect() != null && !crop.binding.cropView.getWholeImageRect().isEmpty());
        crop.binding.saveButton.performClick();
        until("saved", crop::isFinishing);
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // uri1: the first box cut from the picture into love_day_bg*.jpg; uri2: the crop of the box shown.
        java.io.File first = new java.io.File(Uri.parse(result.getStringExtra("uri1")).getPath());
        java.io.File second = new java.io.File(Uri.parse(result.getStringExtra("uri2")).getPath());
        assertTrue(first.getName().startsWith("love_day_bg") && first.length() > 0);
        // uri1 must lie directly in the activity's files directory.
        assertEquals(crop.getFilesDir(), first.getParentFile());
        assertTrue(second.length() > 0);
    }
}
