package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's waterfall info (not served by any registry here): no members.
 */
public interface MaxAdWaterfallInfo {
}
