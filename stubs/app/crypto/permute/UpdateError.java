package app.crypto.permute;

/**
 * Stand-in for the app-store update library's error (the store can't be had here): why the
 * latest version could not be looked up.
 */
public class UpdateError {

    private final String message;

    UpdateError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
