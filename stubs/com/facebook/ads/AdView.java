package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for Meta Audience Network's banner view (not served by any registry here): an empty
 * view; the project only names the type.
 */
public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
