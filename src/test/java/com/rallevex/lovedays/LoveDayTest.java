/*
 * Runs the love-day card end to end under Robolectric. Each test seeds one love-day row with id 99
 * on a worker thread, opens the card from MainActivity's events tab, taps through dialogs and
 * started activities, and reads the stored columns back off the main thread. The helpers share the
 * app and activity fields, so openCard (or a test's own assignment) must run before nextStarted,
 * which reads from activity. Waits come from idling the main looper with short sleeps and from
 * polling until a value changes or a row appears. After each test the billing state and the font
 * download base URL are reset.
 */
package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import app.binding.SingletonComponentImpl;
import app.download.FontDownloadConfig;
import app.drarinex.data.DrariNexData;
import billing.BillingManager;

import com.rallevex.lovedays.brivavik.BrivaVikActivity;
import com.rallevex.lovedays.brivavik.BrivaVikFragment;
import com.rallevex.lovedays.brivavik.BrivaVikSettingFragment;
import com.rallevex.lovedays.brivavik.BrivaVikShareActivity;
import com.rallevex.lovedays.brivavik.font_size.ImageCropActivity;
import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.databinding.ActivityBrivavikShareBinding;
import com.rallevex.lovedays.databinding.FragmentBrivaVikSettingBinding;
import com.rallevex.lovedays.databinding.FragmentBrivavikBinding;
import com.rallevex.lovedays.databinding.FragmentEventBinding;
import com.rallevex.lovedays.ui.activity.MainActivity;
import com.rallevex.lovedays.ui.dialog.BrivavikMoreDialog;
import com.rallevex.lovedays.ui.dialog.FontSizeDialog;
import com.rallevex.lovedays.ui.dialog.InputDialog;
import com.rallevex.lovedays.ui.dialog.PhotoDialog;
import com.rallevex.lovedays.ui.dialog.ThemeDialog;
import com.rallevex.lovedays.ui.dialog.typeface.TypeFaceDialog;
import com.rallevex.lovedays.vip.VipActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The love-day card: reached from the events tab's card button, as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class LoveDayTest {
    /**
     * Asset URL expected once the fourth theme entry (index 3) is chosen and confirmed.
     */
    static final String THEME_3 = "file:///android_asset/themes/home_3.webp";
    App app;
    BrivaVikActivity activity;

    @Before
    public void start() throws Exception {
        // Runs androidx startup initializers before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        StartTest.clearFileProviderRoots();
        app = ApplicationProvider.getApplicationContext();
        // FileProvider keeps each authority's roots in a static cache; each test has its own files dir.
        try {
            // Reflection on the private field sCache; if the field is not found, setup fails with
            // an AssertionError instead of reusing roots from a previous test's files dir.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Camera, calendar and media permissions are granted up front, so avatar, theme and picker
        // flows reach their pickers instead of permission prompts.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void unpaid() {
        // State 0 is the unpaid case the VIP-gate tests rely on; moreSheetRowsFollowBillingState
        // sets it to 1, so it must not leak into the next test.
        BillingManager.INSTANCE.setConnectionState(0);
        // Restores the base URL that the font test points at a local server.
        FontDownloadConfig.baseUrl = "";
    }

    /**
     * Each round drains the main looper, then sleeps 20 ms so worker threads (database, downloads)
     * can post back; idle(5) waits about 100 ms plus the drained work.
     */
    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    AppDatabase database() {
        // Casts the application's generated component to its implementation to get the database
        // instance the app itself uses, so seeded and read rows are the ones the screens see.
        return (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
    }

    /** The stored love-day row's column, read off the main thread. */
    String stored(String column) throws InterruptedException {
        // A one-element array lets the thread's lambda hand back its result; join() makes the
        // write visible before the return.
        String[] value = new String[1];
        Thread read = new Thread(() -> {
            // Reads only the row with id 99 that seed() inserts; when that row is absent the value
            // is null.
            Cursor cursor = database().query("select " + column + " from lovedays where id = 99", null);
            value[0] = cursor.moveToFirst() ? cursor.getString(0) : null;
            cursor.close();
        });
        read.start();
        read.join();
        return value[0];
    }

    String storedWhenChanged(String column, String before) throws InterruptedException {
        String value = stored(column);
        // Polls at most 100 times, each after two idle rounds, and returns the last read even if
        // unchanged, so a failing assertion shows the stale value. Objects.equals treats two nulls
        // as unchanged.
        for (int i = 0; i < 100 && java.util.Objects.equals(value, before); i++) {
            idle(2);
            value = stored(column);
        }
        return value;
    }

    void seed(long startDay) throws InterruptedException {
        // Inserts through the DAO's insertion adapter with id 99, the id stored() reads. The
        // seeded first name, home_1 background and text size 24 are the "before" values later
        // polls compare against.
        Thread insert = new Thread(() -> database().drariNexDao().insertionAdapter.insert(new DrariNexData("Us", startDay,
                "Ann", "", "Bob", "", "file:///android_asset/themes/home_1.webp", "", -1, 24, 0, 99L)));
        insert.start();
        insert.join();
    }

    /** Opens the card the way a user does: the love-day card button on the events tab. */
    BrivaVikFragment openCard() throws Exception {
        // idle(5) lets the pager create its first page, which is found by the tag "f0".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        Fragment events = main.getSupportFragmentManager().findFragmentByTag("f0");
        ((FragmentEventBinding) DataBindingUtil.getBinding(events.getView())).shareImage.performClick();
        // The card button must have started BrivaVikActivity; that activity is then built from the
        // very same intent, so any extras carry over.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BrivaVikActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(BrivaVikActivity.class, next).setup().get();
        idle(10);
        // Ten idle rounds let the seeded row reach the card's binding before tests read its views.
        return (BrivaVikFragment) activity.getSupportFragmentManager().findFragmentById(R.id.brivavik_fragment);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) throws InterruptedException {
        idle(3);
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The row at position as the list lays it out on screen (no forced layout: a list that can't lay out rows has none). */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // Polls for up to 200 idle rounds without forcing a layout, then asserts the row exists.
        for (int i = 0; i < 200 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            idle(1);
        }
        assertNotNull("row " + position + " on screen", list.findViewHolderForAdapterPosition(position));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen the card starts (permission requests skipped). */
    Intent nextStarted() throws InterruptedException {
        idle(3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null once the started-activity queue runs out.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Job 2 and its rules: days together from the row, from_zero and the Y/M/D format. */
    @Test
    public void detailCountsDaysTogether() throws Exception {
        // A start one year, two months and three days ago is what makes the Y/M/D text
        // "1years2months3days" below.
        LocalDate start = LocalDate.now().minusYears(1).minusMonths(2).minusDays(3);
        seed(start.toEpochDay());
        FragmentBrivavikBinding card = openCard().binding3;
        long days = ChronoUnit.DAYS.between(start, LocalDate.now());
        // By default the start day itself counts: a start 10 days ago shows 11.
        assertTrue(card.dayCountText.getText().toString().contains(String.valueOf(days + 1)));

        // commit() writes synchronously; the card picks up the change during the idle rounds that
        // follow.
        app.getSharedPreferences("lovedays", 0).edit().putBoolean("from_zero", true).commit();
        idle(5);
        assertTrue(card.dayCountText.getText().toString().contains(String.valueOf(days)));
        // Checks days + 1 is gone, not just that days is present.
        assertFalse(card.dayCountText.getText().toString().contains(String.valueOf(days + 1)));

        app.getSharedPreferences("lovedays", 0).edit().putBoolean("format_time", true).commit();
        idle(5);
        // Spaces are stripped, so only the numbers and unit words are compared.
        assertEquals("1years2months3days", card.dayCountText.getText().toString().replace(" ", ""));
    }

    /** Job 3: names (12 characters at most), avatars from the picker and the camera, and the start date, all stored. */
    @Test
    public void editNamesAvatarAndDate() throws Exception {
        seed(LocalDate.now().minusDays(10).toEpochDay());
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        // Timestamps 900 and 1000 put this older picture second in a newest-first list, at
        // position 1.
        Uri older = AlbumJobsTest.media(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 1, "Camera", 900);
        AlbumJobsTest.media(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 2, "Trips", 1000);
        BrivaVikFragment fragment = openCard();
        FragmentBrivavikBinding card = fragment.binding3;

        card.dateText.performClick();
        InputDialog rename = shown(fragment.getChildFragmentManager(), InputDialog.class);
        // Fifteen characters are typed; the assertion expects only the first twelve to be stored.
        rename.input.setText("\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b");
        rename.completeButton.performClick();
        // Polls until the first name moves off its seeded value.
        assertEquals("\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b\u604b", storedWhenChanged("first_user_name", "Ann"));

        card.avatarView1.performClick();
        PhotoDialog photo = shown(fragment.getChildFragmentManager(), PhotoDialog.class);
        photo.getView().findViewById(R.id.photo_album_button).performClick();
        idle(10);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.rallevex.lovedays.ui.activity.album.AlbumActivity.class.getName(), picker.getComponent().getClassName());
        // The picker lists the media stand-in's pictures (newest first); a tap on one returns it.
        com.rallevex.lovedays.ui.activity.album.AlbumActivity album = Robolectric.buildActivity(
                com.rallevex.lovedays.ui.activity.album.AlbumActivity.class, picker).setup().get();
        RecyclerView pictures = null;
        // Polls until the list exists and holds both pictures; StartTest.findList searches the
        // album's decor view.
        for (int i = 0; i < 200 && (pictures == null || pictures.getAdapter().getItemCount() < 2); i++) {
            idle(1);
            pictures = StartTest.findList(album.getWindow().getDecorView());
        }
        assertEquals(2, pictures.getAdapter().getItemCount());
        row(pictures, 1).performClick();
        assertTrue(album.isFinishing());
        // Hands the album's result code and intent back to the card as the result of its picker
        // request, as the framework would on return.
        shadowOf(activity).receiveResult(picker, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertEquals(older.toString(), storedWhenChanged("first_user_avatar", ""));

        Thread.sleep(600);
        card.avatarView2.performClick();
        photo = shown(fragment.getChildFragmentManager(), PhotoDialog.class);
        photo.getView().findViewById(R.id.photo_camera_button).performClick();
        idle(5);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The card supplies its own EXTRA_OUTPUT URI; the RESULT_OK below carries an empty intent,
        // so the stored second avatar must be that URI.
        Uri shot = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(shot.toString(), storedWhenChanged("second_user_avatar", ""));

        Thread.sleep(600);
        card.flow.performClick();
        idle(5);
        // The date picker is a DialogFragment whose dialog is cast to CustomDateDialog next, to
        // reach its DatePicker.
        AlertDialog picked = (AlertDialog) ((DialogFragment) shown(fragment.getChildFragmentManager(),
                com.rallevex.lovedays.ui.dialog.CustomDatePickerDialog.class)).getDialog();
        LocalDate day = LocalDate.now().minusDays(100);
        ((com.rallevex.lovedays.ui.dialog.CustomDateDialog) picked).datePicker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The date is stored as an epoch day string; the "before" value is the seeded start 10
        // days ago.
        assertEquals(String.valueOf(day.toEpochDay()), storedWhenChanged("time", String.valueOf(LocalDate.now().minusDays(10).toEpochDay())));
    }

    /** Job 4: a bundled theme is stored; a custom picture (picked, cropped) and a non-default font go to the VIP page. */
    @Test
    public void customiseCardWithVipGates() throws Exception {
        seed(LocalDate.now().minusDays(10).toEpochDay());
        BrivaVikFragment fragment = openCard();
        FragmentBrivavikBinding card = fragment.binding3;

        card.rootLayout.performClick();
        ThemeDialog theme = shown(fragment.getChildFragmentManager(), ThemeDialog.class);
        // Invokes the selection callback directly with the value of the fourth theme entry (index
        // 3), instead of tapping its row.
        new app.dialog.ThemeSelectionLambda(theme, 1).invoke(theme.themeAdapter.getCurrentList().get(3).value);
        idle(2);
        theme.getView().findViewById(R.id.confirm_button_0d7).performClick();
        // Confirming a bundled theme stores it at once, with no VIP gate.
        assertEquals(THEME_3, storedWhenChanged("background", "file:///android_asset/themes/home_1.webp"));

        card.rootLayout.performClick();
        theme = shown(fragment.getChildFragmentManager(), ThemeDialog.class);
        // Entry 0 takes the custom-picture path, which starts a picker for a result.
        new app.dialog.ThemeSelectionLambda(theme, 1).invoke(theme.themeAdapter.getCurrentList().get(0).value);
        idle(10);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Returning a content URI makes the card start ImageCropActivity next.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/2")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop result carries the two file URIs under the extras "uri1" and "uri2".
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("uri1", "file:///bg.jpg").putExtra("uri2", "file:///bg_home.jpg"));
        theme.getView().findViewById(R.id.confirm_button_0d7).performClick();
        idle(5);
        // Confirming the custom picture while unpaid opens the VIP page, and the stored background
        // stays THEME_3.
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(THEME_3, stored("background"));
        theme.dismiss();
        idle(3);

        card.addButton.performClick();
        BrivavikMoreDialog more = shown(fragment.getChildFragmentManager(), BrivavikMoreDialog.class);
        more.getView().findViewById(R.id.more_row_3).performClick();
        FontSizeDialog size = shown(fragment.getChildFragmentManager(), FontSizeDialog.class);
        RecyclerView sizes = size.getView().findViewById(R.id.recycler_view_3a9);
        ((kotlin.jvm.functions.Function1) ((com.rallevex.lovedays.brivavik.font_size.FontSizeAdapter) sizes.getAdapter()).getOnItemSelected()).invoke(15);
        idle(2);
        size.getView().findViewById(R.id.confirm_button_0d7).performClick();
        assertEquals("30", storedWhenChanged("text_size", "24"));

        // A file of this name and length in downloads/fonts matches what the download test
        // fetches, so here the row-1 font is already on disk when it is tapped.
        File fonts = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "fonts");
        fonts.mkdirs();
        try (RandomAccessFile font = new RandomAccessFile(new File(fonts, "DejaVuSans.ttf"), "rw")) {
            font.setLength(759720);
        }
        card.addButton.performClick();
        more = shown(fragment.getChildFragmentManager(), BrivavikMoreDialog.class);
        more.getView().findViewById(R.id.more_row_4).performClick();
        TypeFaceDialog typeface = shown(fragment.getChildFragmentManager(), TypeFaceDialog.class);
        RecyclerView fontList = typeface.getView().findViewById(R.id.recycler_view_3a9);
        row(fontList, 1).performClick();
        // The tap selects row 1 in the adapter even though confirming it is gated.
        assertEquals(1, ((com.rallevex.lovedays.ui.dialog.typeface.TypeFaceAdapter) fontList.getAdapter()).selectedPosition);
        typeface.getView().findViewById(R.id.confirm_button_0d7).performClick();
        idle(5);
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // After the gate the stored text style is still "0".
        assertEquals("0", stored("text_style"));
    }

    /** Job 5: the more sheet's VIP row shows only to a user who has not paid, and leads to the VIP page. */
    @Test
    public void moreSheetRowsFollowBillingState() throws Exception {
        seed(LocalDate.now().minusDays(10).toEpochDay());
        BrivaVikFragment fragment = openCard();
        fragment.binding3.addButton.performClick();
        BrivavikMoreDialog more = shown(fragment.getChildFragmentManager(), BrivavikMoreDialog.class);
        // Billing state 0 from the reset in unpaid() keeps the VIP row visible.
        assertEquals(View.VISIBLE, more.getView().findViewById(R.id.more_row_1).getVisibility());
        more.getView().findViewById(R.id.more_row_1).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());

        fragment.binding3.addButton.performClick();
        more = shown(fragment.getChildFragmentManager(), BrivavikMoreDialog.class);
        more.getView().findViewById(R.id.more_row_2).performClick();
        // Row 2 opens the theme dialog; dismissNow clears it before the loop counts dialogs.
        shown(fragment.getChildFragmentManager(), ThemeDialog.class).dismissNow();

        // Each row's word names where it lands.
        java.util.Map<Class<?>, String> words = new java.util.HashMap<>();
        words.put(VipActivity.class, app.getString(R.string.setting_subscribe));
        words.put(ThemeDialog.class, app.getString(R.string.more_row_background));
        words.put(FontSizeDialog.class, app.getString(R.string.more_row_font_size));
        words.put(TypeFaceDialog.class, app.getString(R.string.more_row_typeface));
        // For each row, its label is read, the row is tapped, and the landing is worked out:
        // VipActivity if a screen was started, otherwise the class of any non-sheet dialog. If
        // nothing lands, the lookup key is null and the assertion fails.
        for (int id : new int[] {R.id.more_row_1, R.id.more_row_2, R.id.more_row_3, R.id.more_row_4}) {
            fragment.binding3.addButton.performClick();
            more = shown(fragment.getChildFragmentManager(), BrivavikMoreDialog.class);
            String word = ((android.widget.TextView) more.getView().findViewById(id)).getText().toString();
            more.getView().findViewById(id).performClick();
            Intent started = nextStarted();
            Class<?> landed = started != null ? VipActivity.class : null;
            for (Fragment shown : fragment.getChildFragmentManager().getFragments()) {
                // Each landed dialog is dismissed now, so the next round sees only the dialog its
                // own row opens.
                if (!(shown instanceof BrivavikMoreDialog) && shown instanceof DialogFragment) {
                    landed = shown.getClass();
                    ((DialogFragment) shown).dismissNow();
                }
            }
            assertEquals(words.get(landed), word);
            idle(3);
        }

        // State 1 is the paid case, which hides the VIP row.
        BillingManager.INSTANCE.setConnectionState(1);
        fragment.binding3.addButton.performClick();
        more = shown(fragment.getChildFragmentManager(), BrivavikMoreDialog.class);
        assertEquals(View.GONE, more.getView().findViewById(R.id.more_row_1).getVisibility());
    }

    /** Job 6: the card's share button opens the share screen, which shares the card or saves it. */
    @Test
    public void shareCardSavesOrShares() throws Exception {
        seed(LocalDate.now().minusDays(10).toEpochDay());
        BrivaVikFragment fragment = openCard();
        fragment.binding3.settingsButton.performClick();
        Intent next = nextStarted();
        assertEquals(BrivaVikShareActivity.class.getName(), next.getComponent().getClassName());
        BrivaVikShareActivity share = Robolectric.buildActivity(BrivaVikShareActivity.class, next).setup().get();
        idle(5);
        ActivityBrivavikShareBinding binding = share.binding;
        // Gives the card a fixed 300 by 400 size before sharing.
        binding.cardView.layout(0, 0, 300, 400);
        binding.shareButton.performClick();
        Intent chooser = null;
        // Other screens' requests may come first.
        for (int i = 0; i < 100 && (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())); i++) {
            idle(1);
            chooser = shadowOf(share).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The gallery row the save inserts gets an in-memory stream (no file descriptor under Robolectric).
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        // All three ids share one stream, so the assertion below holds whichever of them the save
        // inserts.
        for (int id = 1; id <= 3; id++) {
            shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), saved);
        }
        // Closing the share screen saves the card and finishes the activity.
        binding.closeButton.performClick();
        for (int i = 0; i < 100 && !share.isFinishing(); i++) {
            idle(2);
        }
        assertTrue(share.isFinishing());
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle(2);
        }
        // The toast text is the literal "save_success".
        assertEquals("save_success", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.size() > 0);
    }

    /** Job 1: the first-run setup, hosted by BrivaVikActivity: "done" marks the splash seen and opens the main screen. */
    @Test
    public void firstRunSetupDoneOpensMain() throws Exception {
        // Seeds a start of today for the first-run flow.
        seed(LocalDate.now().toEpochDay());
        activity = Robolectric.buildActivity(BrivaVikActivity.class).setup().get();
        // commitNow swaps in the setup fragment synchronously, so findFragmentById below returns
        // it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.brivavik_fragment, new BrivaVikSettingFragment()).commitNow();
        idle(5);
        BrivaVikSettingFragment setting = (BrivaVikSettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.brivavik_fragment);
        FragmentBrivaVikSettingBinding binding = setting.binding4;
        // The reset button must open the date picker dialog.
        binding.resetButton.performClick();
        assertNotNull(shown(setting.getChildFragmentManager(), com.rallevex.lovedays.ui.dialog.CustomDatePickerDialog.class));
        // The add button is the "done" step.
        binding.addButton.performClick();
        idle(3);
        assertTrue(app.getSharedPreferences("lovedays", 0).getBoolean("splash", false));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Job 7: a font download fails (and is cleaned up) with no server set, and lands in the fonts folder from one. */
    @Test
    public void fontDownloadFailsWithoutServerAndLandsFromOne() throws Exception {
        seed(LocalDate.now().minusDays(10).toEpochDay());
        BrivaVikFragment fragment = openCard();
        fragment.binding3.addButton.performClick();
        BrivavikMoreDialog more = shown(fragment.getChildFragmentManager(), BrivavikMoreDialog.class);
        more.getView().findViewById(R.id.more_row_4).performClick();
        TypeFaceDialog typeface = shown(fragment.getChildFragmentManager(), TypeFaceDialog.class);
        RecyclerView fontList = typeface.getView().findViewById(R.id.recycler_view_3a9);
        // Takes the Font behind row 1 from the adapter's current list; its shouldDownload flag
        // tracks the download.
        com.rallevex.lovedays.utils.font.Font font = (com.rallevex.lovedays.utils.font.Font)
                ((app.diff.ValueDiffItem) ((com.rallevex.lovedays.ui.dialog.typeface.TypeFaceAdapter) fontList.getAdapter()).getCurrentList().get(1)).value;
        File file = new File(new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "fonts"), "DejaVuSans.ttf");
        // The manager is kept so its pending set and availability can be checked after each
        // attempt.
        app.font2.FontManager manager = typeface.fontContext.getManager().getValue();

        // With the base URL reset there is no server, so the tap must fail, leave no partial file
        // and clear the pending set.
        row(fontList, 1).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle(2);
        }
        assertEquals(app.getString(R.string.download_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        assertTrue(manager.pendingFonts.isEmpty());

        // Port 0 makes the system pick a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] asked = new String[1];
        // Records the requested path and replies with a zero-filled body of fixed length.
        server.createContext("/", exchange -> {
            asked[0] = exchange.getRequestURI().getPath();
            exchange.sendResponseHeaders(200, 759720);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(new byte[759720]);
            }
        });
        server.start();
        try {
            // The app appends "/font/en/" and the file name to this base, as the asserted path
            // shows.
            FontDownloadConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            row(fontList, 1).performClick();
            // Polls up to 200 times, two idle rounds each, until the font no longer needs a
            // download.
            for (int i = 0; i < 200 && font.getShouldDownload(); i++) {
                idle(2);
            }
        } finally {
            // Stopped in finally so the port is released even when the wait throws.
            server.stop(0);
        }
        assertEquals("/font/en/DejaVuSans.ttf", asked[0]);
        assertFalse(font.getShouldDownload());
        // The saved file has the same length as the served body.
        assertEquals(759720, file.length());
        assertTrue(manager.isAvailable(font));
    }
}
