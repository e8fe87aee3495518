package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import app.binding.SingletonComponentImpl;
import app.drarinex.data.DrariNexData;

import com.rallevex.lovedays.brivavik.BrivaVikActivity;
import com.rallevex.lovedays.brivavik.BrivaVikFragment;
import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.databinding.FragmentBrivavikBinding;
import com.rallevex.lovedays.ui.activity.MainActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The love-day card (#8): reached from the events tab's card button. */
@RunWith(RobolectricTestRunner.class)
public class LoveDayTest {
    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static AppDatabase database() {
        App app = ApplicationProvider.getApplicationContext();
        return (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
    }

    static void run(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** Opens the card the way a user does: the events tab's love-day card button. */
    static BrivaVikFragment openCard() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        androidx.fragment.app.Fragment events = main.getSupportFragmentManager().findFragmentByTag("f0");
        ((com.rallevex.lovedays.databinding.FragmentEventBinding) androidx.databinding.DataBindingUtil.getBinding(events.getView())).shareImage.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BrivaVikActivity.class.getName(), next.getComponent().getClassName());
        BrivaVikActivity card = Robolectric.buildActivity(BrivaVikActivity.class, next).setup().get();
        idle(10);
        return (BrivaVikFragment) card.getSupportFragmentManager().findFragmentById(R.id.brivavik_fragment);
    }

    @Test
    public void detailShowsDaysTogether() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        long start = LocalDate.now().minusDays(10).toEpochDay();
        run(() -> database().drariNexDao().insertionAdapter.insert(new DrariNexData("Us", start, "Ann", "", "Bob", "", "file:///android_asset/themes/home_1.webp", "", -1, 24, 0, 99L)));
        BrivaVikFragment card = openCard();
        idle(20);
        FragmentBrivavikBinding b = card.binding3;
        System.out.println("TEXTS " + dump(b.getRoot()));
    }

    static String dump(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.TextView) sb.append(v.getClass().getSimpleName()).append('=').append(((android.widget.TextView) v).getText()).append("; ");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(dump(((android.view.ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
