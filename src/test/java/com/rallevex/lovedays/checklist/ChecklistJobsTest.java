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
    AppDatabase database;
    MainActivity main;

    /** Polls the main looper (IO work lands there) until the condition holds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("never: " + what);
    }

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

    @SuppressWarnings("unchecked")
    static <T> T last(FragmentManager manager, Class<T> type) {
        List<Fragment> fragments = manager.getFragments();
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    ChecklistFragment openTab() throws InterruptedException {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        binding.bottomNav.setSelectedItemId(R.id.four);
        await("checklist tab", () -> main.getSupportFragmentManager().findFragmentByTag("f3") instanceof ChecklistFragment);
        return (ChecklistFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
    }

    static ChecklistViewHolder row(ChecklistFragment tab, int position) throws InterruptedException {
        RecyclerView list = tab.getBinding().recyclerView;
        await("row " + position, () -> {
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
        tab.getBinding().floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enter(last(tab.getChildFragmentManager(), InputDialog.class), "Beach");
        await("added", () -> query("select name from checklists").equals("Beach;"));
        await("listed", () -> tab.getBinding().recyclerView.getAdapter().getItemCount() == 1);

        row(tab, 0).getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomThreeDialog menu = last(tab.getChildFragmentManager(), BottomThreeDialog.class);
        menu.getView().findViewById(R.id.tv_btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enter(last(tab.getChildFragmentManager(), InputDialog.class), "Sea");
        await("renamed", () -> query("select name from checklists").equals("Sea;"));

        row(tab, 0).getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        last(tab.getChildFragmentManager(), BottomThreeDialog.class).getView().findViewById(R.id.tv_btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cover = shadowOf(main).getNextStartedActivity();
        assertEquals(CoverCheckListActivity.class.getName(), cover.getComponent().getClassName());
        shadowOf(main).receiveResult(cover, Activity.RESULT_OK, new Intent().putExtra("listItem", "file:///pic.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(com.rallevex.lovedays.media.crop.ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("uri1", "file:///cropped.jpg"));
        await("cover saved", () -> query("select background from checklists").equals("file:///cropped.jpg;"));

        row(tab, 0).getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        last(tab.getChildFragmentManager(), BottomThreeDialog.class).getView().findViewById(R.id.tv_btn3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        last(tab.getChildFragmentManager(), CustomAlertDialog.class).getView().findViewById(R.id.positive_button).performClick();
        await("deleted", () -> query("select count(*) from checklists").equals("0;"));
    }

    /** A checklist "Trips" (id 1 here) holding "Paris" (checked in) and "Rome". */
    ChecklistFragment tabWithTrips() throws Exception {
        ChecklistFragment tab = openTab();
        Thread insert = new Thread(() -> {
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
        row(tab, 0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ListItemActivity.class.getName(), open.getComponent().getClassName());
        ListItemActivity items = Robolectric.buildActivity(ListItemActivity.class, open).setup().get();
        await("items listed", () -> items.binding.rvText.getAdapter().getItemCount() == 2);
        return items;
    }

    /** Job 2: the items of a checklist - filter unfinished, grid/list, add an item (total follows), share. */
    @Test
    public void workThroughItems() throws Exception {
        ListItemActivity items = openItems(tabWithTrips());
        assertEquals(View.VISIBLE, items.binding.rvText.getVisibility());

        items.binding.btnMenu.performClick();
        await("unfinished only", () -> items.binding.rvText.getAdapter().getItemCount() == 1);
        assertTrue(items.binding.btnMenu.isSelected());
        Thread.sleep(600); // the filter button drops taps closer than 500 ms
        items.binding.btnMenu.performClick();
        await("all again", () -> items.binding.rvText.getAdapter().getItemCount() == 2);

        items.findViewById(R.id.btn_view_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, items.binding.galleryView.getVisibility());
        assertEquals(View.GONE, items.binding.rvText.getVisibility());
        assertEquals(2, items.binding.galleryView.getAdapter().getItemCount());

        items.binding.btnCheckIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enter(last(items.getSupportFragmentManager(), InputDialog.class), "Wine");
        await("item added", () -> query("select name from listItems order by id").equals("Paris;Rome;Wine;"));
        await("total follows", () -> query("select total, progress from checklists").equals("3|1;"));

        items.binding.btnShare.performClick();
        assertEquals(com.rallevex.lovedays.brivavik.BrivaVikShareActivity.class.getName(),
                shadowOf(items).getNextStartedActivity().getComponent().getClassName());
    }
}
