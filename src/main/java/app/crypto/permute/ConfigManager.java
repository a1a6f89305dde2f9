/*
 * Keeps the activity it was built with and a Callback that can be set or replaced at any time.
 */
package app.crypto.permute;

import android.app.Activity;

/**
 * Started by the main screen with a callback that answers whether it took an action. Nothing in
 * the app says more of it than these members.
 */
public class ConfigManager {

    private final Activity activity;
    /**
     * Stays null until setCallback is called, and a later call replaces it.
     */
    private Callback callback;

    public ConfigManager(Activity activity) {
        this.activity = activity;
    }

    public void start() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        boolean onAction();
    }
}
