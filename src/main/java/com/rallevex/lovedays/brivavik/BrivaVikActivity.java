/*
 * Displays the BrivaVik screen: after the Hilt base class has done its setup, onCreate inflates
 * one layout resource as the content view.
 */
package com.rallevex.lovedays.brivavik;

import android.os.Bundle;

public final class BrivaVikActivity extends Hilt_BrivaVikActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558441);
    }
}
