package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK, which can't be had here: it shows no ads, so there is nothing
 * to set up.
 */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
