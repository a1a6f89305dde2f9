package app.crypto.permute;

/**
 * Stand-in for the sign-in service's connection failure (the sign-in service can't be had here).
 */
public class ConnectionError {

    private final int errorCode;
    private final String errorMessage;

    public ConnectionError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
