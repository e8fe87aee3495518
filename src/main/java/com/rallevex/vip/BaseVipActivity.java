/*
 * An AppCompatActivity subclass whose onCreate only forwards to the superclass, adding nothing.
 */
package com.rallevex.vip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseVipActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
