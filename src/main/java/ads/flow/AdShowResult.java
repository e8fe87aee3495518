package ads.flow;

/**
 * Outcome of loading and showing an interstitial or splash ad, passed to the caller's callback.
 */
public enum AdShowResult {
    /** The ad could not be shown (the initial state of a controller). */
    ShowFailed,
    /** The ad was shown and closed. */
    ShowSucceed,
    /** Showing is switched off for this tag (step 0). */
    Disabled,
    /** No ad provider is set up. */
    NotProvider,
    /** An ad was loaded. */
    LoadSucceed,
    /** No ad could be loaded. */
    LoadFailed,
    /** An ad was loaded but kept for later because of the show interval or cool-down. */
    PeriodShowAdSucceed,
    /** No launch ad is tried: the network rejected a splash request within the silent minutes. */
    SplashSilent
}
