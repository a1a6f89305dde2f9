package app.crypto.permute;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the sign-in service's API client (the sign-in service can't be had here). There
 * is no service to reach, so connecting always succeeds and the failure listener is never called.
 */
public class AuthApiClient {

    public void connect() {
    }

    public interface ConnectionFailureListener {

        void onConnectionFailure(ConnectionError error);
    }

    public static class ClientBuilder {

        public ClientBuilder(Context context) {
        }

        public ClientBuilder autoManage(FragmentActivity activity, ConnectionFailureListener listener) {
            return this;
        }

        public ClientBuilder withApi(Object api, GoogleSignInOptions options) {
            return this;
        }

        public AuthApiClient create() {
            return new AuthApiClient();
        }
    }
}
