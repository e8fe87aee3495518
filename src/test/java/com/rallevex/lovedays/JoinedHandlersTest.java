/*
 * Drives the diary's picture picker under Robolectric with a note that already holds three
 * pictures, then taps a freshly seeded gallery image. It checks that the tap raises the limit
 * alert, that the alert is the activity's own alertDialog, and that the selection stays at three
 * both while the alert shows and after it is confirmed. The media rows, the list lookup, the
 * polling waits and the dialog lookup all come from AlbumJobsTest helpers.
 */
package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.rallevex.lovedays.media.MediaFragment;
import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.lovedays.media.model.MediaType;
import com.rallevex.lovedays.note.NoteAlbumActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Handlers that no other test runs through. */
@RunWith(RobolectricTestRunner.class)
public class JoinedHandlersTest {

    /** The diary's picker refuses a pick once the note holds 3 pictures: the limit alert (AlbumActivityCallback) shows instead. */
    @Test
    public void diaryPickerRefusesPastTheLimit() throws Exception {
        // The startup provider is set up before the activity is built, so androidx startup
        // initializers have run when the picker starts.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        // Grants exactly the permissions the permission helper asks for, so the picker lists media
        // instead of stopping at a request.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(com.rallevex.utils.permission.PermissionUtilsFragment.requiredPermissions);
        // One image row in the media provider gives the grid something to tap.
        AlbumJobsTest.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 1, "Camera", 1000);
        ArrayList<MediaModel> three = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Ids 1 to 3 with made-up content URIs make the note full before any tap.
            three.add(new MediaModel(i, "content://m/" + i, "", MediaType.IMAGE, 0, 0, 0, 0, 0, true, true));
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NoteAlbumActivity.class)
                .putParcelableArrayListExtra("selectList", three).putExtra("mediaType", "IMAGE");
        NoteAlbumActivity picker = Robolectric.buildActivity(NoteAlbumActivity.class, intent).setup().get();
        RecyclerView grid = AlbumJobsTest.pickerList(picker, MediaFragment.class);
        // Waits until the adapter reports two items; position 1 is the one tapped next.
        AlbumJobsTest.until("media", () -> grid.getAdapter().getItemCount() == 2);
        AlbumJobsTest.laidOut(grid).findViewHolderForAdapterPosition(1).itemView.performClick();

        DialogFragment alert = AlbumJobsTest.dialog(picker.getSupportFragmentManager());
        assertSame(alert, picker.alertDialog);
        // Still three: the refused pick was never added.
        assertEquals(3, picker.getViewModel().getSelectList().getValue().size());
        alert.getView().findViewById(R.id.positive_button).performClick();
        // The positive button closes the alert; getDialog() turns null once it is dismissed.
        AlbumJobsTest.until("closed", () -> alert.getDialog() == null);
        // Confirming the alert adds nothing either.
        assertEquals(3, picker.getViewModel().getSelectList().getValue().size());
    }
}
