package app.crypto.permute;

/**
 * Stand-in for the ad service's listener (the ad service can't be had here). The callers extend
 * it and override the events they need; the others do nothing.
 */
public class AdEventListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }
}
