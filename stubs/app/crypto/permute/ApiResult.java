package app.crypto.permute;

/**
 * Stand-in for the sign-in service's result type (the sign-in service can't be had here).
 */
public interface ApiResult {
}
