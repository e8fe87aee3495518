/*
 * Album picker for note pictures. On create it caps how many pictures can be selected, at 10000
 * for VIP users and 9 otherwise, and installs a NoteAlbumHolder as the ad helper.
 */
package com.rallevex.lovedays.note;

import android.os.Bundle;

import com.rallevex.lovedays.media.AlbumActivity;
import com.rallevex.utils.dialog.CustomAlertDialog;

import app.note.ui.NoteAlbumHolder;

import billing.BillingManager;

public final class NoteAlbumActivity extends AlbumActivity {
    public static final int $stable = 0;
    public CustomAlertDialog alertDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingManager billingManager = BillingManager.INSTANCE;
        // postValue delivers later on the main thread, so observers see the cap after onCreate
        // returns.
        if (billingManager.isVip()) {
            getViewModel().getMaxSelectCount().postValue(10000);
        } else {
            getViewModel().getMaxSelectCount().postValue(9);
        }
        adHelper = new NoteAlbumHolder(this);
    }
}
