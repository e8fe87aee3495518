package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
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

/** The album tab (#6): albums, their more menu, album contents, moving files, the picker, preview and crop. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {
    static final long DEFAULT_ALBUM = 100000000000000L;
    AppDatabase database;

    @Before
    public void start() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
    }

    static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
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
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    String one(String sql, Object... args) {
        Cursor cursor = database.query(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    long insertAlbum(String name) throws InterruptedException {
        long[] id = new long[1];
        write(() -> id[0] = database.albumStoreDao().__insertionAdapterOfAlbum.insertAndReturnId(
                new album.store.Album2(name, "", "", 0, System.currentTimeMillis(), 0, 0, 0, false, 0)));
        return id[0];
    }

    MainActivity main;

    AlbumFragment albumTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        binding.bottomNav.setSelectedItemId(R.id.three);
        until("album tab", () -> main.getSupportFragmentManager().findFragmentByTag("f2") != null
                && bind((AlbumFragment) main.getSupportFragmentManager().findFragmentByTag("f2")).recyclerView.getAdapter().getItemCount() > 0);
        return (AlbumFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    static com.rallevex.lovedays.databinding.FragmentAalbumBinding bind(AlbumFragment tab) {
        return (com.rallevex.lovedays.databinding.FragmentAalbumBinding) tab.getBinding();
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static DialogFragment dialog(FragmentManager manager) throws InterruptedException {
        until("dialog", () -> !manager.getFragments().isEmpty() && manager.getFragments().get(manager.getFragments().size() - 1).getView() != null);
        return (DialogFragment) manager.getFragments().get(manager.getFragments().size() - 1);
    }

    static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Intents without a component (MainActivity's permission request) are not screens.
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
        until("two albums", () -> bind(tab).recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("3", one("select imageCount from albums where createTime=?", DEFAULT_ALBUM));
        assertEquals("content://media/2", one("select cover from albums where createTime=?", DEFAULT_ALBUM));
        AlbumModel first = ((com.rallevex.lovedays.album.adapter.AlbumAdapter) bind(tab).recyclerView.getAdapter()).snapshot().get(0);
        assertEquals(DEFAULT_ALBUM, first.createTime);
        assertEquals(custom, ((com.rallevex.lovedays.album.adapter.AlbumAdapter) bind(tab).recyclerView.getAdapter()).snapshot().get(1).id);
        // A row click opens the album's contents.
        laidOut(bind(tab).recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = started(main);
        assertEquals(AFileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(DEFAULT_ALBUM, ((AlbumModel) open.getParcelableExtra("album")).createTime);
    }

    /** Job 2: the new album is named in the input dialog, stored, and its contents screen opens; an empty name is taken as is. */
    @Test
    public void createAlbumStoresItAndOpensItsContents() throws Exception {
        AlbumFragment tab = albumTab();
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
        long custom = insertAlbum("Trips");
        write(() -> database.albumEntityDao().albumInserter.insert(java.util.Collections.singletonList(
                new album.store.AlbumFile("content://media/9", 1, 1, 1, 0, 0, 10, false, custom, 0))));
        AlbumFragment tab = albumTab();
        until("two albums", () -> bind(tab).recyclerView.getAdapter().getItemCount() == 2);
        RecyclerView list = laidOut(bind(tab).recyclerView);
        View more = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button);

        more.performClick();
        DialogFragment menu = dialog(tab.getChildFragmentManager());
        menu.getView().findViewById(R.id.tv_btn1).performClick();
        DialogFragment input = dialog(tab.getChildFragmentManager());
        ((TextView) input.getView().findViewById(R.id.input_text)).setText("Road trips");
        input.getView().findViewById(R.id.confirm_button_0d7).performClick();
        until("renamed", () -> "Road trips".equals(one("select name from albums where id=?", custom)));

        more = laidOut(bind(tab).recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button);
        more.performClick();
        dialog(tab.getChildFragmentManager()).getView().findViewById(R.id.tv_btn2).performClick();
        Intent cover = started(main);
        assertEquals(CoverActivity.class.getName(), cover.getComponent().getClassName());
        app.media.model.FileModel picked = new app.media.model.FileModel("content://media/9", 1, 1, 1, com.rallevex.lovedays.media.model.MediaType.IMAGE, 0, 10, false, custom, 5, false, 0);
        shadowOf(main).receiveResult(cover, Activity.RESULT_OK, new Intent().putExtra("album", picked));
        until("cover set", () -> "content://media/9".equals(one("select cover from albums where id=?", custom)));

        more = laidOut(bind(tab).recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button);
        more.performClick();
        dialog(tab.getChildFragmentManager()).getView().findViewById(R.id.tv_btn3).performClick();
        dialog(tab.getChildFragmentManager()).getView().findViewById(R.id.positive_button).performClick();
        until("deleted", () -> one("select count(*) from albums where id=?", custom).equals("0"));
        until("files deleted", () -> one("select count(*) from afiles where albumId=?", custom).equals("0"));
    }
}
