package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's ad handle (not served by any registry here): no members.
 */
public interface MaxAd {
}
