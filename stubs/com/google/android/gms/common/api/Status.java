package com.google.android.gms.common.api;

import app.crypto.permute.ApiResult;

/**
 * Stand-in for Google Play services' result status (the sign-in service can't be had here): a
 * code (0 success) and its message, read through getStatusMessage().
 */
public class Status implements ApiResult {

    /**
     * Play services keeps these in CommonStatusCodes and GoogleSignInStatusCodes, not Status.
     */
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_CANCELLED = 12501;

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
