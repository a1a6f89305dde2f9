package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Play services' sign-in options (the sign-in service can't be had here),
 * with the builder as GoogleSignInHelper calls it: {@code new Builder(DEFAULT_SIGN_IN)
 * .requestEmail().build()}. The stand-in's account always has the email.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {

        /**
         * Ignores the options here; Play services' Builder starts from them.
         */
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
