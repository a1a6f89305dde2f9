/*
 * Runs Google sign-in for one FragmentActivity and reports each outcome through a SignInListener.
 * The constructor builds options that also request the email address, plus an AuthApiClient with
 * this helper as its connection-failure listener. signIn opens the sign-in screen under
 * RC_SIGN_IN, and the activity must pass its onActivityResult calls here. signOut and revokeAccess
 * report their Status later. The listener is used without a null check, so call setListener before
 * any callback can fire.
 */
package app.crypto.permute;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class GoogleSignInHelper implements AuthApiClient.ConnectionFailureListener {


    /**
     * Request code that onActivityResult matches; results with other codes are ignored.
     */
    public static final int RC_SIGN_IN = 9001;
    private static final String TAG = GoogleSignInHelper.class.getSimpleName();
    private FragmentActivity activity;
    private AuthApiClient client;
    private GoogleSignInOptions signInOptions;
    private SignInListener listener;

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }

    public GoogleSignInHelper(FragmentActivity activity) {
        this.activity = activity;
        initClient();
    }

    private void initClient() {

        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Passing this as the failure listener sends connection errors to onConnectionFailure and
        // from there to onError.
        client = new AuthApiClient.ClientBuilder(activity)
                .autoManage(activity, this)
                .withApi(AuthApis.SIGN_IN_API, signInOptions)
                .create();

    }

    @Override
    public void onConnectionFailure(ConnectionError connectionResult) {
        listener.onError(connectionResult.getErrorCode(), connectionResult.getErrorMessage());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the sign-in intent started by signIn()
        if (requestCode == RC_SIGN_IN) {
            SignInOutcome result = AuthApis.SIGN_IN_ACTIONS.resultFromIntent(data);
            // On success the listener gets the account; any other outcome reports only its Status.
            if (result.isSuccess()) {
                listener.onSignInSuccess(result.getAccount());
            } else {
                listener.onStatus(result.getStatus());
            }
        }
    }

    public void signIn() {
        // The client is asked to connect before the intent is built; the result returns through
        // the activity's onActivityResult.
        client.connect();
        Intent signInIntent = AuthApis.SIGN_IN_ACTIONS.signInIntent(client);
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void signOut() {
        AuthApis.SIGN_IN_ACTIONS.signOut(client).setResultHandler(new ResultHandler() {
            @Override
            public void onResult(ApiResult result) {
                // revokeAccess handles its result the same way, so the listener's onStatus cannot
                // tell a sign-out from a revocation.
                handleStatus((Status)result);
            }

            public void handleStatus(Status status) {
                listener.onStatus(status);
            }
        });
    }

    public void revokeAccess() {
        AuthApis.SIGN_IN_ACTIONS.revokeAccess(client).setResultHandler(new ResultHandler() {
            @Override
            public void onResult(ApiResult result) {
                handleStatus((Status)result);
            }

            public void handleStatus(Status status) {
                listener.onStatus(status);
            }
        });
    }

    public AuthApiClient getClient() {
        return client;
    }

    public void setClient(AuthApiClient client) {
        this.client = client;
    }

    public GoogleSignInOptions getSignInOptions() {
        return signInOptions;
    }

    /**
     * Only stores the options; the client built in initClient keeps the options it was created
     * with.
     */
    public void setSignInOptions(GoogleSignInOptions signInOptions) {
        this.signInOptions = signInOptions;
    }

    public interface SignInListener {
        void onSignInSuccess(GoogleSignInAccount googleSignInAccount);
        void onStatus(Status status);

        void onError(int errorCode, String errorMessage);
    }
}
