package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp ad SDK's ad switches: this stand-in has no splash ad and no automatic
 * interstitial, so they are off already.
 */
public class StartAppAd {

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
