package app.crypto.permute;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * Stand-in for the ad service's load request (the ad service can't be had here); loading one
 * reports loaded.
 */
public class AdRequest {

    /** Reports onAdLoaded, on the main thread, to the listener the ad has by then. */
    void reportLoaded(final Supplier<AdEventListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onAdLoaded();
            }
        });
    }

    public static class AdRequestBuilder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
