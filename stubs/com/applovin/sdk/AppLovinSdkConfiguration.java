package com.applovin.sdk;

/**
 * Stand-in for AppLovin's SDK configuration (not served by any registry here): no members.
 */
public interface AppLovinSdkConfiguration {
}
