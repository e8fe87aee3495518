/*
 * Shows a full-screen, frameless privacy dialog with cancel and confirm buttons. Its text holds
 * two clickable ranges, the privacy policy and the user agreement. onViewCreated builds the text
 * from string resources and hands clicks to LinkClickListener and DialogClickListener, each given
 * this dialog and an index. Subclasses supply the agreement text, policy URL and link color, and a
 * caller sets listener, which onDismiss clears.
 */
package com.rallevex.utils.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rallevex.lovedays.R;

import listener.DialogClickListener;
import listener.LinkClickListener;
import listener.PrivacyListener;

/**
 * 隐私政策对话框，允许用户同意或者拒绝政策。
 */
public abstract class BasePrivacyDialog extends DialogFragment {

    public static final int linkIndex = 0;

    public abstract String getAgreementText();

    public abstract String getPolicyUrl();

    public abstract int getLinkColor();

    /**
     * Cleared on dismiss, so the dialog holds no reference to the caller after it closes.
     */
    public PrivacyListener listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called here because it must run before the dialog is created in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME,
                R.style.Dialog_FullScreen);
    }

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only outside taps are blocked; this call leaves the back key's cancel behavior
        // unchanged.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_privacy_policy, container, false);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        listener = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String welcome = getString(R.string.welcome_to_use);
        String privacyPolicy = getString(R.string.privacy_policy);
        String and = getString(R.string.and_);
        String userAgreement = getString(R.string.user_agreement);
        String tips = getString(R.string.read_carefully);
        // The pieces are joined in this fixed order because the span offsets below are sums of the
        // preceding piece lengths. Example: with lengths 5, 4, 1 and 4, the policy span covers 5
        // to 9 and the agreement span covers 10 to 14.
        String builder = welcome
                + privacyPolicy
                + and
                + userAgreement
                + tips;
        SpannableStringBuilder style = new SpannableStringBuilder(builder);
        // Index 1 goes to the privacy policy range and index 0 to the user agreement range.
        LinkClickListener linkClickListener1 = new LinkClickListener(this, 1);
        LinkClickListener linkClickListener2 = new LinkClickListener(this, 0);
        style.setSpan(linkClickListener1,
                welcome.length(),
                (welcome + privacyPolicy).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(linkClickListener2,
                (welcome + privacyPolicy + and).length(),
                (welcome + privacyPolicy + and + userAgreement).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(style);
        // Without a movement method, the text view does not route taps to the spans.
        tvContent.setMovementMethod(new LinkMovementMethod());
        // The same listener class is used for both buttons: cancel gets index 0 and confirm gets
        // index 1.
        view.findViewById(R.id.tvCancel).setOnClickListener(
                new DialogClickListener(this, 0));
        view.findViewById(R.id.tvConfirm).setOnClickListener(
                new DialogClickListener(this, 1));
    }

}
