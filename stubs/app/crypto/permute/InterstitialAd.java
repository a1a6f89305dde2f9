package app.crypto.permute;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad (the ad service can't be had here). Loading
 * reports onAdLoaded to the listener set by then, on the main thread; showing opens and at once
 * closes the ad, so the callers' flow goes on.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.reportLoaded(() -> listener);
    }

    public void show() {
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
