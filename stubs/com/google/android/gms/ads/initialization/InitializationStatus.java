package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads initialisation status (not served by any registry here):
 * no members.
 */
public interface InitializationStatus {
}
