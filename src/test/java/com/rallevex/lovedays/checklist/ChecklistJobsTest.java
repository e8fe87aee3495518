/*
 * Robolectric tests of the checklist tab and the screens it opens, checking outcomes with raw SQL
 * against the app's database. openTab builds MainActivity, switches to the fourth page and fills
 * the database and main fields that query and the other helpers read, so it runs first in every
 * test that needs the UI. Writes go through the DAOs on a separate thread that is joined before
 * the next step. UI results are awaited by idling the main looper between short sleeps. Dialogs
 * are found as the most recent fragment of a type, and list rows only after a forced measure and
 * layout.
 */
package com.rallevex.lovedays.checklist;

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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.rallevex.lovedays.App;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.checklist.adapter.ChecklistViewHolder;
import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.databinding.ActivityMainBinding;
import com.rallevex.lovedays.ui.activity.MainActivity;
import com.rallevex.lovedays.ui.dialog.InputDialog;
import com.rallevex.utils.dialog.BottomThreeDialog;
import com.rallevex.utils.dialog.CustomAlertDialog;

import app.binding.SingletonComponentImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The checklist tab (tab 3 of MainActivity): checklists, their items, check-in. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistJobsTest {
    /**
     * database is set by openTab, or directly by the milestone test. query reads it, so calling
     * query before it is set throws a NullPointerException.
     */
    AppDatabase database;
    MainActivity main;

    /** Polls the main looper (IO work lands there) until the condition holds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Tries at most 600 rounds of 25 ms, about 15 seconds. On timeout it throws an
        // AssertionError naming what was awaited, so callers never check a return value.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("never: " + what);
    }

    /**
     * Renders the result as text: columns are joined by "|" and each row ends with ";". Two rows
     * of names give "Paris;Rome;", one total/progress row gives "3|1;", and an empty result gives
     * "". Integer columns come back in their decimal text form through getString.
     */
    String query(String sql) {
        Cursor cursor = database.query(sql, null);
        StringBuilder out = new StringBuilder();
        while (cursor.moveToNext()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                out.append(i == 0 ? "" : "|").append(cursor.getString(i));
            }
            out.append(';');
        }
        cursor.close();
        return out.toString();
    }

    /**
     * The cast is checked by isInstance just before it, which is why the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    static <T> T last(FragmentManager manager, Class<T> type) {
        List<Fragment> fragments = manager.getFragments();
        // Searches from the end, so when several fragments of the type exist, the one added last
        // is returned.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i))) {
                return (T) fragments.get(i);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types into the shown input dialog and taps its complete button. */
    static void enter(InputDialog dialog, String text) {
        dialog.input.setText(text);
        dialog.completeButton.performClick();
        // The idle lets the work posted by the complete button run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ChecklistFragment openTab() throws InterruptedException {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        // R.id.four selects page 3, whose fragment ViewPager2 tags "f3".
        binding.bottomNav.setSelectedItemId(R.id.four);
        await("checklist tab", () -> main.getSupportFragmentManager().findFragmentByTag("f3") instanceof ChecklistFragment);
        return (ChecklistFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
    }

    static ChecklistViewHolder row(ChecklistFragment tab, int position) throws InterruptedException {
        RecyclerView list = tab.getBinding().recyclerView;
        await("row " + position, () -> {
            // Measures at exactly 1080 by 1920 and lays out again on every round, because rows
            // bound after new data only get view holders after a fresh layout.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return (ChecklistViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Job 1: add a checklist from the input dialog, then rename, re-cover and delete it through its more menu. */
    @Test
    public void manageChecklists() throws Exception {
        ChecklistFragment tab = openTab();
        // The floating button opens an InputDialog in the tab's child fragment manager. The name
        // typed there becomes a new checklist.
        tab.getBinding().floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enter(last(tab.getChildFragmentManager(), InputDialog.class), "Beach");
        await("added", () -> query("select name from checklists").equals("Beach;"));
        await("listed", () -> tab.getBinding().recyclerView.getAdapter().getItemCount() == 1);

        // The card's button opens the BottomThreeDialog. In this test tv_btn1 renames, tv_btn2
        // opens the cover picker, and tv_btn3 deletes.
        row(tab, 0).getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomThreeDialog menu = last(tab.getChildFragmentManager(), BottomThreeDialog.class);
        menu.getView().findViewById(R.id.tv_btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enter(last(tab.getChildFragmentManager(), InputDialog.class), "Sea");
        await("renamed", () -> query("select name from checklists").equals("Sea;"));
        Thread photo = new Thread(() -> database.listItemDao().insert(java.util.Collections.singletonList(
                new app.checklist2.ListItem("Swim", 1, "", 1, 1, 0, "", "file:///pic.jpg", true, false, 0))));
        photo.start();
        photo.join();

        row(tab, 0).getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        last(tab.getChildFragmentManager(), BottomThreeDialog.class).getView().findViewById(R.id.tv_btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cover = shadowOf(main).getNextStartedActivity();
        assertEquals(CoverCheckListActivity.class.getName(), cover.getComponent().getClassName());
        CoverCheckListActivity covers = Robolectric.buildActivity(CoverCheckListActivity.class, cover).setup().get();
        // The cover screen is built from the started intent itself, and its photo list is laid out
        // inside the await so that row 0 gets a view holder.
        RecyclerView photos = covers.findViewById(R.id.recycler_view_3a9);
        await("photos listed", () -> {
            photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            photos.layout(0, 0, 1080, 1920);
            return photos.findViewHolderForAdapterPosition(0) != null;
        });
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a photo sets the result intent, with the chosen uri under "listItem".
        assertEquals("file:///pic.jpg", shadowOf(covers).getResultIntent().getStringExtra("listItem"));
        // Robolectric doesn't pass results between activities that were built separately, so the
        // test hands the cover screen's result to main itself.
        shadowOf(main).receiveResult(cover, shadowOf(covers).getResultCode(), shadowOf(covers).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(com.rallevex.lovedays.media.crop.ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop step returns its output under "uri1", and that uri is what ends up in the
        // checklist's background column.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("uri1", "file:///cropped.jpg"));
        await("cover saved", () -> query("select background from checklists").equals("file:///cropped.jpg;"));

        row(tab, 0).getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        last(tab.getChildFragmentManager(), BottomThreeDialog.class).getView().findViewById(R.id.tv_btn3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting asks through a CustomAlertDialog first. Only its positive button removes the
        // row.
        last(tab.getChildFragmentManager(), CustomAlertDialog.class).getView().findViewById(R.id.positive_button).performClick();
        await("deleted", () -> query("select count(*) from checklists").equals("0;"));
    }

    /** A checklist "Trips" (id 1 here) holding "Paris" (checked in) and "Rome". */
    ChecklistFragment tabWithTrips() throws Exception {
        ChecklistFragment tab = openTab();
        Thread insert = new Thread(() -> {
            // insert returns the new row id, which links both items to the checklist. Paris is
            // created checked in (true) and Rome is not.
            long id = database.checklistDao().insert(new app.checklist2.Checklist("Trips", "", 1, 0, 2, 1, "", "", false, 0));
            database.listItemDao().insert(java.util.Arrays.asList(
                    new app.checklist2.ListItem("Paris", id, "", 1, 1, 0, "", "", true, false, 0),
                    new app.checklist2.ListItem("Rome", id, "", 2, 2, 0, "", "", false, false, 0)));
        });
        insert.start();
        insert.join();
        return tab;
    }

    /** Opens the first checklist of the tab by tapping its card: ListItemActivity with the checklist. */
    ListItemActivity openItems(ChecklistFragment tab) throws Exception {
        return openItems(tab, 0);
    }

    ListItemActivity openItems(ChecklistFragment tab, int position) throws Exception {
        // Tapping the card only starts ListItemActivity, so the test builds that activity itself
        // from the captured intent.
        row(tab, position).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ListItemActivity.class.getName(), open.getComponent().getClassName());
        ListItemActivity items = Robolectric.buildActivity(ListItemActivity.class, open).setup().get();
        // This wait requires the opened checklist to list exactly two items. Any other count times
        // out.
        await("items listed", () -> items.binding.rvText.getAdapter().getItemCount() == 2);
        return items;
    }

    /** Job 2: the items of a checklist - filter unfinished, grid/list, add an item (total follows), share. */
    @Test
    public void workThroughItems() throws Exception {
        ListItemActivity items = openItems(tabWithTrips());
        assertEquals(View.VISIBLE, items.binding.rvText.getVisibility());

        items.binding.btnMenu.performClick();
        // The filter leaves only unfinished items, so the two items drop to one, Rome. The button
        // shows as selected while the filter is on.
        await("unfinished only", () -> items.binding.rvText.getAdapter().getItemCount() == 1);
        assertTrue(items.binding.btnMenu.isSelected());
        Thread.sleep(600); // the filter button drops taps closer than 500 ms
        items.binding.btnMenu.performClick();
        await("all again", () -> items.binding.rvText.getAdapter().getItemCount() == 2);

        // The view-mode switch shows galleryView and hides rvText, and the gallery holds the same
        // two items.
        items.findViewById(R.id.btn_view_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, items.binding.galleryView.getVisibility());
        assertEquals(View.GONE, items.binding.rvText.getVisibility());
        assertEquals(2, items.binding.galleryView.getAdapter().getItemCount());

        // In this screen btnCheckIn asks for a name through an InputDialog and adds a new item.
        items.binding.btnCheckIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enter(last(items.getSupportFragmentManager(), InputDialog.class), "Wine");
        await("item added", () -> query("select name from listItems order by id").equals("Paris;Rome;Wine;"));
        // The total rises from 2 to 3 while progress stays 1, because only Paris is checked in.
        await("total follows", () -> query("select total, progress from checklists").equals("3|1;"));

        items.binding.btnShare.performClick();
        assertEquals(com.rallevex.lovedays.brivavik.BrivaVikShareActivity.class.getName(),
                shadowOf(items).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 4 (no screen opens the milestones): earliest first, passed ones 1, the next one 2, later ones 3. */
    @Test
    public void anniversaryMilestonesAreMarkedAgainstToday() throws Exception {
        // No screen is involved here: the test registers the startup provider, takes the database
        // and builds the view model itself.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
        long today = java.time.LocalDate.now().toEpochDay();
        Thread insert = new Thread(() -> {
            // The days are inserted out of order (+300, −10, +100), so the sorted output shows
            // that the list is ordered by date. The rows are written with raw SQL through the open
            // helper, on a worker thread.
            for (long day : new long[] {today + 300, today - 10, today + 100}) {
                database.getOpenHelper().getWritableDatabase().execSQL(
                        "insert into anniversarys(time, loving_time, description, unit, remind_event_id) values (?, 0, 100, 0, 0)", new Object[] {day});
            }
        });
        insert.start();
        insert.join();
        com.rallevex.lovedays.anniversary.AnniversaryViewModel model = new com.rallevex.lovedays.anniversary.AnniversaryViewModel(
                new app.anniversary.data.AnniversaryRepository(database.anniversaryDao()), database, app);
        List<?>[] seen = new List<?>[1];
        // observeForever keeps the LiveData active without a lifecycle owner, and the array holds
        // the latest list for the await.
        model.anniversaries.observeForever(value -> seen[0] = (List<?>) value);
        await("milestones", () -> seen[0] != null && seen[0].size() == 3);
        StringBuilder states = new StringBuilder();
        for (Object row : seen[0]) {
            anniversary.AnniversaryItem item = (anniversary.AnniversaryItem) ((app.diff.ValueDiffItem) row).value;
            // Each entry prints as days from today, a colon, then its state: the item ten days ago
            // prints as "-10:1 ".
            states.append(item.date - today).append(':').append(item.state).append(' ');
        }
        // In date order, the passed day (−10) is 1, the next one (+100) is 2, and the later one
        // (+300) is 3.
        assertEquals("-10:1 100:2 300:3 ", states.toString());
    }

    static void click(View view) throws InterruptedException {
        // The existing comment gives the reason: the sleep keeps each tap outside the dialog's 500
        // ms window.
        Thread.sleep(600); // the dialog's views drop taps closer than 500 ms
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 3: an item's dialog - name, place, date, photo (picker -> crop), check in (progress follows), delete after confirm. */
    @Test
    public void checkInAndEditAnItem() throws Exception {
        ChecklistFragment tab = tabWithTrips();
        ListItemActivity items = openItems(tab);
        RecyclerView grid = items.binding.rvText;
        // Position 1 holds Rome, the unchecked item.
        await("Rome shown", () -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return grid.findViewHolderForAdapterPosition(1) != null;
        });
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CheckedInDialog dialog = last(items.getSupportFragmentManager(), CheckedInDialog.class);
        com.rallevex.lovedays.databinding.DialogCheckedInBinding view = dialog.getCheckedInBinding();
        assertEquals("Rome", view.nameInput.getText().toString());

        click(view.nameInput);
        // The name and place fields each open an InputDialog in the CheckedInDialog's own child
        // fragment manager. What is entered there is saved to item id 2.
        enter(last(dialog.getChildFragmentManager(), InputDialog.class), "Roma");
        await("renamed", () -> query("select name from listItems where id=2").equals("Roma;"));
        click(view.addressInput);
        enter(last(dialog.getChildFragmentManager(), InputDialog.class), "Trastevere");
        await("place", () -> query("select address from listItems where id=2").equals("Trastevere;"));

        click(view.btnDate);
        com.rallevex.lovedays.ui.dialog.CustomDatePickerDialog date = last(dialog.getChildFragmentManager(), com.rallevex.lovedays.ui.dialog.CustomDatePickerDialog.class);
        ((com.rallevex.lovedays.ui.dialog.CustomDateDialog) date.getDialog()).datePicker.updateDate(2024, 4, 20);
        ((androidx.appcompat.app.AlertDialog) date.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // DatePicker months count from 0, so the (2024, 4, 20) above is stored as the epoch day of
        // 20 May 2024.
        await("date", () -> query("select date from listItems where id=2").equals(java.time.LocalDate.of(2024, 5, 20).toEpochDay() + ";"));

        click(view.imageView);
        Intent pick = shadowOf(items).getNextStartedActivity();
        assertEquals(com.rallevex.lovedays.media.AlbumActivity.class.getName(), pick.getComponent().getClassName());
        // The album result carries the picked media as a JSON array. Its uri goes on to a crop
        // step, and the crop's "uri1" is what gets stored.
        shadowOf(items).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("medias", "[{\"uri\":\"file:///p.jpg\",\"ablumName\":\"a\"}]"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadowOf(items).getNextStartedActivity();
        assertEquals(com.rallevex.lovedays.media.crop.ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(items).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("uri1", "file:///rome.jpg"));
        await("photo", () -> query("select background from listItems where id=2").equals("file:///rome.jpg;"));

        // Checking in sets checkedIn to 1 and makes the checklist's progress 2 of 2. The tab's
        // card must then read exactly "Done  2/2", with two spaces.
        click(view.btnComplete);
        await("checked in", () -> query("select checkedIn from listItems where id=2").equals("1;"));
        await("progress follows", () -> query("select total, progress from checklists").equals("2|2;"));
        RecyclerView cards = tab.getBinding().recyclerView;
        await("the tab's card shows it", () -> {
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1080, 1920);
            ChecklistViewHolder card = (ChecklistViewHolder) cards.findViewHolderForAdapterPosition(0);
            return card != null && "Done  2/2".equals(card.getBinding().title.getText().toString());
        });
        // The toast and the dismissal are awaited together, since both follow the check-in.
        await("done toast, dialog closed", () -> "Checked in!".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())) && !dialog.isAdded());

        // After the check-in, position 0 holds the renamed item. Its reopened dialog starts with
        // the save button disabled.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CheckedInDialog again = last(items.getSupportFragmentManager(), CheckedInDialog.class);
        assertEquals("Roma", again.getCheckedInBinding().nameInput.getText().toString());
        assertTrue(!again.getCheckedInBinding().saveButton.isEnabled());
        click(again.getCheckedInBinding().btnDelete);
        // Deleting is confirmed through the CustomAlertDialog, which leaves only Paris and brings
        // total and progress to 1 and 1.
        last(again.getChildFragmentManager(), CustomAlertDialog.class).getView().findViewById(R.id.positive_button).performClick();
        await("deleted", () -> query("select name from listItems").equals("Paris;"));
        await("total follows", () -> query("select total, progress from checklists").equals("1|1;"));
    }

    /**
     * Returns text repeated times over. A zero or negative count gives "".
     */
    static String repeat(String text, int times) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < times; i++) {
            out.append(text);
        }
        return out.toString();
    }

    /** Rules: a checklist name keeps 15 characters, an item name 25, an empty item name is stored as is; checked-in items list first. */
    @Test
    public void nameLimitsAndItemOrder() throws Exception {
        ChecklistFragment tab = tabWithTrips();
        tab.getBinding().floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A name of 20 copies of one character is stored cut down to 15 copies, after the existing
        // "Trips".
        enter(last(tab.getChildFragmentManager(), InputDialog.class), repeat("\u6d77", 20));
        await("checklist name cut", () -> query("select name from checklists order by id").equals("Trips;" + repeat("\u6d77", 15) + ";"));

        // openItems needs a checklist holding exactly two items, so position 1 here must be Trips
        // rather than the new empty checklist.
        ListItemActivity items = openItems(tab, 1);
        items.binding.btnCheckIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enter(last(items.getSupportFragmentManager(), InputDialog.class), repeat("\u5c71", 30));
        // A 30-character item name is stored cut down to 25.
        await("item name cut", () -> query("select count(*) from listItems where name='" + repeat("\u5c71", 25) + "'").equals("1;"));
        Thread.sleep(600);
        items.binding.btnCheckIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Empty input still creates an item, stored with the name ''.
        enter(last(items.getSupportFragmentManager(), InputDialog.class), "");
        await("empty name kept", () -> query("select count(*) from listItems where name=''").equals("1;"));

        // Four items: Paris, Rome, the cut name and the empty one. Paris, the only checked-in
        // item, lists first, and Rome lists last.
        await("four listed", () -> items.binding.rvText.getAdapter().getItemCount() == 4);
        com.rallevex.lovedays.checklist.adapter.ListItemAdapter grid = (com.rallevex.lovedays.checklist.adapter.ListItemAdapter) items.binding.rvText.getAdapter();
        assertEquals("Paris", ((checklist.model.ListItemModel) grid.getCurrentList().get(0).value).name);
        assertEquals("Rome", ((checklist.model.ListItemModel) grid.getCurrentList().get(3).value).name);
    }
}
