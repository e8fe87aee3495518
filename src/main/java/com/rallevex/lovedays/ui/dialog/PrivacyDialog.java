/*
 * Supplies the three values BasePrivacyDialog asks for: the agreement text and the policy URL,
 * both read from string resources, and a fixed link color of #0066ff parsed on each call.
 */
package com.rallevex.lovedays.ui.dialog;

import android.graphics.Color;

public final class PrivacyDialog extends com.rallevex.utils.ui.BasePrivacyDialog {
    public static final int DEFAULT_VALUE;

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getAgreementText() {
        return getString(2131952147);
    }

    @java.lang.Override()
    public final int getLinkColor() {
        return Color.parseColor("#0066ff");
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPolicyUrl() {
        return getString(2131952290);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
