package com.applovin.sdk;

/**
 * Stand-in for AppLovin's SDK settings (not served by any registry here): keeps the flag only.
 */
public final class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
