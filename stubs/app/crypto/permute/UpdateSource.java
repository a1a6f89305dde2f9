package app.crypto.permute;

/**
 * Stand-in for the app-store update library's sources (the store can't be had here): the store
 * whose latest version UpdateChecker looks up.
 */
public enum UpdateSource {
    GOOGLE_PLAY
}
