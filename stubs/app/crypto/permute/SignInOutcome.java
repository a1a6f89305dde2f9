package app.crypto.permute;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the sign-in service's sign-in result (the sign-in service can't be had here): the
 * account on success, else the status that tells why not.
 */
public class SignInOutcome {

    private final GoogleSignInAccount account;
    private final Status status;

    SignInOutcome(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }

    public Status getStatus() {
        return status;
    }
}
