package app.crypto.permute;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the sign-in service's entry points (the sign-in service can't be had here). The
 * sign-in Intent asks for an account chooser; the Intent that comes back carries the chosen
 * GoogleSignInAccount as the Serializable extra EXTRA_ACCOUNT, and none when the user cancelled.
 * Signing out and revoking have no session to end here and report success.
 */
public class AuthApis {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final Object SIGN_IN_API = new Object();
    public static final AuthApis SIGN_IN_ACTIONS = new AuthApis();

    public Intent signInIntent(AuthApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public SignInOutcome resultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new SignInOutcome(null, new Status(Status.SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }
        return new SignInOutcome(account, new Status(Status.SUCCESS, "Signed in"));
    }

    public PendingResult signOut(AuthApiClient client) {
        return new PendingResult(new Status(Status.SUCCESS, "Signed out"));
    }

    public PendingResult revokeAccess(AuthApiClient client) {
        return new PendingResult(new Status(Status.SUCCESS, "Access revoked"));
    }

    /**
     * A call's result, handed to the handler as soon as one is set.
     */
    public static class PendingResult {

        private final ApiResult result;

        PendingResult(ApiResult result) {
            this.result = result;
        }

        public void setResultHandler(ResultHandler handler) {
            handler.onResult(result);
        }
    }
}
