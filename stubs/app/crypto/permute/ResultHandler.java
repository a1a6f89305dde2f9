package app.crypto.permute;

/**
 * Stand-in for the sign-in service's result callback (the sign-in service can't be had here).
 */
public interface ResultHandler {

    void onResult(ApiResult result);
}
