/*
 * Drives the diary tab end to end under Robolectric: MainActivity's second page, the note editor,
 * and the detail and share activities. Results are checked against the same AppDatabase instance
 * that the app's dependency component provides. The app does database work off the main thread and
 * posts results back. So each test alternates clicks with await(), which idles the main looper and
 * polls a condition, and reads rows through io(), which runs a query on a separate thread and
 * joins it. Rows are seeded with insertNote or raw SQL before the activity under test is built, so
 * its first load already sees them.
 */
package com.rallevex.lovedays.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import java.util.function.BooleanSupplier;

import app.binding.SingletonComponentImpl;
import app.note.Note;

import com.rallevex.lovedays.App;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.databinding.ActivityMainBinding;
import com.rallevex.lovedays.note.adapter.NoteAdapter;
import com.rallevex.lovedays.ui.activity.MainActivity;

import org.junit.Before;
import com.rallevex.lovedays.StartTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The diary tab's jobs, reached from MainActivity's second tab. */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {
    App app;
    /**
     * Taken from the generated component rather than built here, so writes by the tests and by the
     * app go through one Room instance and its observers.
     */
    AppDatabase database;

    @Before
    public void start() throws Exception {
        // Starting the androidx startup provider runs the app's registered initializers before any
        // activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        StartTest.clearFileProviderRoots();
        app = ApplicationProvider.getApplicationContext();
        database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
    }

    /**
     * Polls up to 450 times with a 40 ms sleep between rounds, so a condition has roughly 18
     * seconds to come true. The looper is idled before each check so that callbacks posted from
     * background threads get delivered. On timeout the error names the condition that never held.
     */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 450; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(40);
        }
        throw new AssertionError("never happened: " + what);
    }

    /** Runs database work off the main thread, as the app does. */
    void io(Runnable work) throws InterruptedException {
        // A plain thread joined at once keeps the caller synchronous while the query itself runs
        // off the main thread, where Room refuses queries unless they are allowed.
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    long count(String sql) {
        // A one-element array carries the value out of the lambda, which cannot assign a local.
        // Only the first column of the first row is read, so this works for count(*) and for
        // select id alike.
        long[] result = new long[1];
        try {
            io(() -> {
                Cursor cursor = database.query(sql, null);
                cursor.moveToFirst();
                result[0] = cursor.getLong(0);
                cursor.close();
            });
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return result[0];
    }

    void insertNote(String title, long day, String picture) throws InterruptedException {
        // Only the title, day and picture vary; the content wraps the title in a paragraph tag,
        // and the third string is the title itself.
        io(() -> database.noteDao().insertAdapter.insert(new Note(title, "<p>" + title + "</p>", title, 1, 1, day, 0, 0, true, "", picture, "", 0, 0, false, false, 0)));
    }

    NoteFragment diaryTab(MainActivity main) throws InterruptedException {
        // The activity's layout is the first child of the content frame, and the data binding is
        // recovered from it to reach bottomNav.
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        binding.bottomNav.setSelectedItemId(R.id.two);
        NoteFragment[] page = new NoteFragment[1];
        await("diary tab", () -> {
            // The tab counts as ready only when the fragment tagged f1 exists, is a NoteFragment
            // and has created its view; until then the lambda stores null and polling goes on.
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("f1");
            page[0] = fragment instanceof NoteFragment && fragment.getView() != null ? (NoteFragment) fragment : null;
            return page[0] != null;
        });
        return page[0];
    }

    /** Write: the tab's add button opens the editor; an empty note cannot be saved; title, text and a picked date save a row, then the share screen. */
    @Test
    public void writeNoteFromTheTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoteFragment tab = diaryTab(main);
        // The add button must start NewNoteActivity. Robolectric records the intent instead of
        // launching it, so the editor is built from that intent below.
        tab.getBinding().addFab.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewNoteActivity.class.getName(), open.getComponent().getClassName());

        NewNoteActivity editor = Robolectric.buildActivity(NewNoteActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing typed, the done button starts disabled.
        assertFalse("empty note", editor.binding.done.isEnabled());
        editor.binding.noteEdit.setText("Our trip");
        editor.binding.editor.setText("We saw the sea");
        // Clicking word opens the date dialog that the next lines drive.
        editor.binding.word.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.rallevex.lovedays.ui.dialog.CustomDateDialog date = (com.rallevex.lovedays.ui.dialog.CustomDateDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2025, 1, 14 means 14 February 2025, the same day
        // that LocalDate.of(2025, 2, 14) turns into an epoch day.
        date.datePicker.updateDate(2025, 1, 14);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        long day = java.time.LocalDate.of(2025, 2, 14).toEpochDay();
        // The picked date reaches the view model asynchronously, so saving waits until diaryTime
        // matches.
        await("date picked", () -> editor.getViewModel().getNote().diaryTime == day);
        await("save enabled", () -> editor.binding.done.isEnabled());
        editor.binding.done.performClick();
        // draft=0 confirms the save published the note rather than leaving it as a draft.
        await("row saved", () -> count("select count(*) from notes where title='Our trip' and draft=0 and diaryTime=" + day) == 1);
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the first started intent that has a component.
        await("share screen", () -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(NoteShareActivity.class.getName(), next[0].getComponent().getClassName());
    }

    static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) throws InterruptedException {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        await("row " + position, () -> {
            // Each poll measures and lays out the list at a fixed 1080 by 4000 pixels so
            // RecyclerView binds holders without waiting for a frame. It then scrolls so the
            // wanted position gets a bound holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            list.scrollToPosition(position);
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0];
    }

    static monthdata.ItemDetail cell(RecyclerView months, int month) {
        androidx.recyclerview.widget.ListAdapter adapter = (androidx.recyclerview.widget.ListAdapter) months.getAdapter();
        // Returns null until the adapter holds at least 12 items, so callers keep polling. month
        // is 1-based, so month 12 reads index 11.
        return adapter.getItemCount() < 12 ? null : (monthdata.ItemDetail) ((app.diff.ValueDiffItem) adapter.getCurrentList().get(month - 1)).value;
    }

    /** Browse by month: the picker counts each month's notes (first and last day inclusive); picking a month lists its days, newest first. */
    @Test
    public void browseByMonthWithThePicker() throws Exception {
        // The four notes sit on both edges of December 2024. Nov 30 counts for November, Dec 1 and
        // Dec 31 both count for December, and Jan 1 2025 falls outside 2024.
        insertNote("Nov last", java.time.LocalDate.of(2024, 11, 30).toEpochDay(), "");
        insertNote("Dec first", java.time.LocalDate.of(2024, 12, 1).toEpochDay(), "");
        insertNote("Dec last", java.time.LocalDate.of(2024, 12, 31).toEpochDay(), "");
        insertNote("Jan first", java.time.LocalDate.of(2025, 1, 1).toEpochDay(), "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoteFragment tab = diaryTab(main);
        tab.getBinding().confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.rallevex.lovedays.ui.dialog.month.CustomMonthPickerDialog picker =
                (com.rallevex.lovedays.ui.dialog.month.CustomMonthPickerDialog) tab.getChildFragmentManager().getFragments().get(0);
        View dialogView = picker.requireView();
        RecyclerView years = dialogView.findViewById(R.id.year_list);
        // The year list position is the year minus 1900, so 2024 is row 124.
        holderAt(years, 2024 - 1900).itemView.performClick();
        RecyclerView months = dialogView.findViewById(R.id.month_list);
        // Expected counts are December 2, November 1 and January 0, which shows that the first and
        // last day of a month are both included.
        await("2024 counts", () -> cell(months, 12) != null && cell(months, 12).count == 2 && cell(months, 11).count == 1);
        assertEquals(0, cell(months, 1).count);
        // Row 11 is December. Picking it is expected to list its two days with the 31st first and
        // to dismiss the picker.
        holderAt(months, 11).itemView.performClick();
        await("December listed", () -> {
            java.util.List<?> days = ((NoteAdapter) tab.getBinding().notesList.getAdapter()).getCurrentList();
            return days.size() == 2 && ((model.DateModel) ((app.diff.ValueDiffItem) days.get(0)).value).epochDay == java.time.LocalDate.of(2024, 12, 31).toEpochDay();
        });
        assertEquals(12, tab.getViewModel().getPageState().month);
        assertFalse(picker.isAdded());
    }

    void insertDefaultAlbum(String cover, int images) throws InterruptedException {
        // Writes the album row with the createTime of 100000000000000 that album() selects by; its
        // cover and image count are the values the tests later expect to change.
        io(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "insert into albums (name, describe, cover, coverId, createTime, modifyTime, imageCount, videoCount, deleted) values (?, '', ?, 0, 100000000000000, 0, ?, 0, 0)",
                new Object[] {"Memories", cover, images}));
    }

    String album() {
        String[] result = new String[1];
        try {
            io(() -> {
                Cursor cursor = database.query("select imageCount, cover from albums where createTime=100000000000000", null);
                cursor.moveToFirst();
                result[0] = cursor.getInt(0) + " " + cursor.getString(1);
                cursor.close();
            });
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return result[0];
    }

    /** A row of the list: its pictures expand and collapse; swipe's delete asks, then deletes the row and takes its pictures off the default album. */
    @Test
    public void expandAndDeleteFromTheList() throws Exception {
        long today = java.time.LocalDate.now().toEpochDay();
        insertDefaultAlbum("content://p/1", 3);
        // Older lies 40 days back, always in an earlier month than today since no month has 40
        // days. So the list, expected to hold one day, shows only today's.
        insertNote("Older", today - 40, "[{\"uri\":\"content://p/3\"}]");
        insertNote("Beach", today, "[{\"uri\":\"content://p/1\"},{\"uri\":\"content://p/2\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoteFragment tab = diaryTab(main);
        await("today listed", () -> tab.getBinding().notesList.getAdapter().getItemCount() == 1);
        com.rallevex.lovedays.note.adapter.NoteViewHolder day = (com.rallevex.lovedays.note.adapter.NoteViewHolder) holderAt(tab.getBinding().notesList, 0);
        // The day row holds its own nested list, and its first holder is the Beach note.
        com.rallevex.lovedays.note.adapter.NoteItemViewHolder row = (com.rallevex.lovedays.note.adapter.NoteItemViewHolder) holderAt(day.getBinding().recyclerView, 0);
        assertEquals(View.GONE, row.getBinding().imageList.getVisibility());
        // deleteButton is what toggles the picture strip here: the strip is hidden before the
        // click and shown with both pictures after it.
        row.getBinding().deleteButton.performClick();
        // The holder is looked up again because the click may rebind the row, leaving the old
        // reference no longer shown.
        row = (com.rallevex.lovedays.note.adapter.NoteItemViewHolder) holderAt(day.getBinding().recyclerView, 0);
        assertEquals(View.VISIBLE, row.getBinding().imageList.getVisibility());
        assertEquals(2, row.getBinding().imageList.getAdapter().getItemCount());

        // Clicking contentLayout brings up the confirm dialog, and its positive button deletes.
        row.getBinding().contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await("row deleted", () -> count("select count(*) from notes where title='Beach'") == 0);
        // The album started at 3 images with cover p/1. Removing Beach's two pictures leaves 1,
        // and the cover moves to p/3, the picture Older still holds.
        await("album updated", () -> album().equals("1 content://p/3"));
        await("list reloaded", () -> tab.getBinding().notesList.getAdapter().getItemCount() == 0);
    }

    static androidx.fragment.app.DialogFragment dialogOf(androidx.fragment.app.FragmentActivity activity) {
        // Returns the first added DialogFragment, or null when none is showing, so callers can
        // reach bottom sheets without knowing their class.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && fragment.isAdded()) {
                return (androidx.fragment.app.DialogFragment) fragment;
            }
        }
        return null;
    }

    /** Read: a row opens the note and shows its pictures; previous/next step through the diary; the more sheet's "Edit" edits and its "Delete" (after a confirm) deletes. */
    @Test
    public void readANoteThenEditAndDelete() throws Exception {
        long today = java.time.LocalDate.now().toEpochDay();
        // Notes on yesterday, today and tomorrow give the middle note a neighbour on each side.
        insertNote("Before", today - 1, "");
        insertNote("Middle", today, "[{\"uri\":\"content://p/1\"},{\"uri\":\"content://p/2\"}]");
        insertNote("After", today + 1, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoteFragment tab = diaryTab(main);
        await("listed", () -> tab.getBinding().notesList.getAdapter().getItemCount() > 0);
        java.util.List<?> days = ((NoteAdapter) tab.getBinding().notesList.getAdapter()).getCurrentList();
        int position = 0;
        // The list may hold days other than today, so today's position is found by its epoch day.
        while (((model.DateModel) ((app.diff.ValueDiffItem) days.get(position)).value).epochDay != today) {
            position++;
        }
        com.rallevex.lovedays.note.adapter.NoteViewHolder day = (com.rallevex.lovedays.note.adapter.NoteViewHolder) holderAt(tab.getBinding().notesList, position);
        holderAt(day.getBinding().recyclerView, 0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), open.getComponent().getClassName());

        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, open).setup().get();
        // Both step buttons must be enabled before stepping, which shows the detail screen found a
        // note on each side.
        await("both neighbours", () -> detail.binding.buttonMore.isEnabled() && detail.binding.buttonColor.isEnabled());
        assertEquals("Middle", detail.getViewModel().getNote().title);
        assertEquals(View.VISIBLE, detail.binding.recyclerImages.getVisibility());
        assertEquals(2, detail.binding.recyclerImages.getAdapter().getItemCount());
        RecyclerView.ViewHolder picture = holderAt(detail.binding.recyclerImages, 0);
        // The first picture shown carries the first uri in Middle's JSON list.
        assertEquals("content://p/1", ((com.rallevex.lovedays.databinding.ItemNotePictureBinding) DataBindingUtil.getBinding(picture.itemView)).mTheme.getUri());
        // buttonMore steps one way. buttonColor then comes back to Middle and, pressed again, goes
        // to the other side, so the two titles must be Before and After in some order.
        detail.binding.buttonMore.performClick();
        await("stepped", () -> !detail.getViewModel().getNote().title.equals("Middle") && detail.binding.buttonColor.isEnabled());
        String first = detail.getViewModel().getNote().title;
        detail.binding.buttonColor.performClick();
        await("back", () -> detail.getViewModel().getNote().title.equals("Middle") && detail.binding.buttonMore.isEnabled() && detail.binding.buttonColor.isEnabled());
        detail.binding.buttonColor.performClick();
        await("other side", () -> !detail.getViewModel().getNote().title.equals("Middle") && detail.binding.buttonMore.isEnabled());
        String second = detail.getViewModel().getNote().title;
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Before", "After")), new java.util.HashSet<>(java.util.Arrays.asList(first, second)));

        detail.binding.buttonEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = dialogOf(detail).requireView();
        assertEquals("Edit", ((android.widget.TextView) sheet.findViewById(R.id.positive_button)).getText().toString());
        assertEquals("Delete", ((android.widget.TextView) sheet.findViewById(R.id.negative_button)).getText().toString());
        // Edit opens the editor with the note currently shown, which after the steps above is
        // second.
        sheet.findViewById(R.id.positive_button).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewNoteActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(second, ((model.NoteModel) edit.getParcelableExtra("note")).title);

        detail.binding.buttonEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Delete asks for a confirm before removing the row and finishing the detail screen; the
        // other two notes stay.
        dialogOf(detail).requireView().findViewById(R.id.negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await("deleted", () -> count("select count(*) from notes where title='" + second + "'") == 0 && detail.isFinishing());
        assertEquals(2, count("select count(*) from notes"));
    }

    /** Pictures come from NoteAlbumActivity (its result handed in: the album tests run the picker) up to the limit of 3; the save stores them as JSON and adds them to the default album. */
    @Test
    public void picturesWithinTheLimitReachTheDefaultAlbum() throws Exception {
        // The default album starts with 2 images and an empty cover.
        insertDefaultAlbum("", 2);
        NewNoteActivity editor = Robolectric.buildActivity(NewNoteActivity.class, new Intent(app, NewNoteActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.binding.ivPic.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(NoteAlbumActivity.class.getName(), pick.getComponent().getClassName());
        Intent picked = new Intent().putExtra("medias", "[{\"uri\":\"content://m/1\"},{\"uri\":\"content://m/2\"},{\"uri\":\"content://m/3\"}]");
        // The picker's result is handed in directly: a JSON list of three media uris under the
        // medias key.
        shadowOf(editor).receiveResult(pick, android.app.Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // After three picked pictures the list holds four entries.
        assertEquals(4, editor.getViewModel().pictures.getValue().size());

        // At the limit, a second click must not start the picker and must show a dialog instead.
        editor.binding.ivPic.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("limit reached: no picker", null, shadowOf(editor).getNextStartedActivity());
        assertNotNull("limit dialog", dialogOf(editor));

        editor.binding.noteEdit.setText("Pictures");
        editor.binding.editor.setText("three");
        await("save enabled", () -> editor.binding.done.isEnabled());
        editor.binding.done.performClick();
        await("saved", () -> count("select count(*) from notes where title='Pictures' and picture like '%content://m/3%'") == 1);
        // 2 + 3 gives 5 images, and the empty cover becomes the first picked picture.
        await("album counted", () -> album().equals("5 content://m/1"));
    }

    /** Share: the share screen shows the note, shares its card as an image, and "done" returns RESULT_OK. */
    @Test
    public void shareANoteAsAnImage() throws Exception {
        model.NoteModel note = new model.NoteModel();
        note.title = "Shared day";
        note.content = "<p>sun</p>";
        NoteShareActivity share = Robolectric.buildActivity(NoteShareActivity.class, new Intent(app, NoteShareActivity.class).putExtra("note", note)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // secondButton shares; the test polls for the chooser because it starts only after later
        // work on the looper.
        share.binding.secondButton.performClick();
        Intent[] opened = {null};
        await("chooser", () -> (opened[0] = shadowOf(share).getNextStartedActivity()) != null);
        Intent chooser = opened[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The intent wrapped inside the chooser carries the image type.
        assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // firstButton acts as done: it sets RESULT_OK and finishes.
        share.binding.firstButton.performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }

    /** Edit: alignment and colour spans, mood and weather from the ExpressionDialog; its confirm saves onto the same row; the spans come back on load. */
    @Test
    public void editWithRichTextAndMoodKeepsSpansThroughSaveAndLoad() throws Exception {
        long today = java.time.LocalDate.now().toEpochDay();
        insertNote("Trip", today, "");
        model.NoteModel note = new model.NoteModel();
        note.title = "Trip";
        note.content = "<p dir=\"ltr\">hello world</p>";
        note.diaryTime = today;
        // count returns the first column of the first row, so here it fetches the seeded row's id.
        // Passing that id makes the editor update the row rather than insert a new one.
        note.id = count("select id from notes where title='Trip'");
        NewNoteActivity editor = Robolectric.buildActivity(NewNoteActivity.class, new Intent(app, NewNoteActivity.class).putExtra("note", note)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello world", editor.binding.editor.getText().toString().trim());
        // The first five characters, hello, are selected. The selection is set again before the
        // second button so both formats apply to the same range.
        editor.binding.editor.setSelection(0, 5);
        editor.findViewById(R.id.view_1fc).performClick();
        editor.binding.editor.setSelection(0, 5);
        editor.findViewById(R.id.view_215).performClick();

        // btnSave opens a sheet instead of saving at once; the two picks and the confirm on that
        // sheet finish the save.
        editor.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = dialogOf(editor).requireView();
        sheet.findViewById(R.id.view_229).performClick();
        sheet.findViewById(R.id.view_241).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("confirm enabled for a saveable note", sheet.findViewById(R.id.confirm_view).isEnabled());
        sheet.findViewById(R.id.confirm_view).performClick();
        // The stored HTML must carry both the alignment and colour styles, and mood and weather
        // must both be 2.
        await("saved in place", () -> count("select count(*) from notes where title='Trip' and mood=2 and weather=2 and content like '%text-align:center%' and content like '%color:%'") == 1);
        // There is still one row, so the edit updated the seeded note.
        assertEquals(1, count("select count(*) from notes"));
        await("edit closes", () -> editor.isFinishing());

        String[] saved = new String[1];
        io(() -> {
            Cursor cursor = database.query("select content from notes", null);
            cursor.moveToFirst();
            saved[0] = cursor.getString(0);
            cursor.close();
        });
        // The saved HTML is fed to a new editor to check that it parses back into spans.
        note.content = saved[0];
        NewNoteActivity again = Robolectric.buildActivity(NewNoteActivity.class, new Intent(app, NewNoteActivity.class).putExtra("note", note)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.text.Editable text = again.binding.editor.getText();
        assertTrue("alignment kept", text.getSpans(0, text.length(), android.text.style.AlignmentSpan.class).length > 0);
        assertTrue("colour kept", text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class).length > 0);
    }

    /** Drafts: leaving a new note without saving keeps it as a draft; the tab's add button brings it back, and saving publishes the same row. */
    @Test
    public void draftComesBackFromTheTab() throws Exception {
        NewNoteActivity editor = Robolectric.buildActivity(NewNoteActivity.class, new Intent(app, NewNoteActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.binding.noteEdit.setText("Half written");
        editor.binding.editor.setText("to be continued");
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving an unsaved new note asks what to do, and the dialog's negative button keeps the
        // note as a draft.
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        await("draft kept", () -> count("select count(*) from notes where title='Half written' and draft=1") == 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoteFragment tab = diaryTab(main);
        // isRefreshing turning true is the tab's sign that it found the draft, and it is checked
        // before pressing add.
        await("draft noticed", () -> Boolean.TRUE.equals(tab.getViewModel().isRefreshing.getValue()));
        tab.getBinding().addFab.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // With a draft present, the add button opens the editor flagged as is_draft, which reloads
        // the draft's text.
        assertTrue(open.getBooleanExtra("is_draft", false));
        NewNoteActivity resumed = Robolectric.buildActivity(NewNoteActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Half written", resumed.binding.noteEdit.getText().toString());
        await("save enabled", () -> resumed.binding.done.isEnabled());
        resumed.binding.done.performClick();
        await("published", () -> count("select count(*) from notes where title='Half written' and draft=0") == 1);
        // One row in total shows that publishing updated the draft rather than adding a second
        // note.
        assertEquals(1, count("select count(*) from notes"));
    }

    /** The list reloads on return when memories_album_add changed (a write the list's observers did not hear of). */
    @Test
    public void listReloadsWhenMemoriesAlbumAddChanges() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NoteFragment tab = diaryTab(controller.get());
        await("empty list", () -> tab.getBinding().notesList.getAdapter().getItemCount() == 0);
        long today = java.time.LocalDate.now().toEpochDay();
        // The row is written through the open helper with raw SQL, with draft and del at 0, so
        // only the reload path can make it appear.
        io(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "insert into notes (title, content, contentLess, createTime, modifyTime, diaryTime, mood, weather, show, sound, picture, address, lon, lat, draft, del) values ('Album pick', '', '', 1, 1, ?, 0, 0, 1, '', '', '', 0, 0, 0, 0)",
                new Object[] {today}));
        // Pausing and resuming with sleeps in between gives any background load time to finish, so
        // a count of 0 shows no reload happened.
        controller.pause();
        Thread.sleep(300);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no reload without a change", 0, tab.getBinding().notesList.getAdapter().getItemCount());
        // commit writes the preference synchronously, so the change is in place before the next
        // resume checks it.
        app.getSharedPreferences("lovedays", 0).edit().putLong("memories_album_add", 1).commit();
        controller.pause().resume();
        await("reloaded", () -> tab.getBinding().notesList.getAdapter().getItemCount() == 1);
    }
}
