package listener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What the privacy dialog reports: the two links (each called with its page address) and the two
 * buttons. Each stays null until the caller assigns it.
 */
public final class PrivacyListener {
    /** The user-agreement link was tapped; called with the agreement address. */
    public Function1 onUserAgreement;
    /** The privacy-policy link was tapped; called with the policy address. */
    public Function1 onPrivacyPolicy;
    /** The user declined the policy. */
    public Function0 onDisagree;
    /** The user accepted the policy. */
    public Function0 onAgree;
}
