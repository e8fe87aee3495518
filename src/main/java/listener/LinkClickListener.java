package listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.rallevex.utils.ui.BasePrivacyDialog;

/**
 * A link in the privacy dialog's text: link 1 is the privacy policy (address from getPolicyUrl),
 * link 0 the user agreement (address from getAgreementText). Links are drawn in the dialog's link
 * color (getLinkColor).
 */
public final class LinkClickListener extends ClickableSpan {
    public final BasePrivacyDialog dialog;
    public final int link;

    public LinkClickListener(BasePrivacyDialog dialog, int link) {
        this.dialog = dialog;
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        PrivacyListener listener = dialog.listener;
        if (listener == null) {
            return;
        }
        if (link == 1) {
            if (listener.onPrivacyPolicy != null) {
                listener.onPrivacyPolicy.invoke(dialog.getPolicyUrl());
            }
        } else if (listener.onUserAgreement != null) {
            listener.onUserAgreement.invoke(dialog.getAgreementText());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(dialog.getLinkColor());
    }
}
