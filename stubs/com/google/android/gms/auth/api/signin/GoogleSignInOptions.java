package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Play services' sign-in options (the sign-in service can't be had here),
 * with the builder as GoogleSignInHelper calls it: {@code new a(aOA).Bn().Bp()} starts from the
 * default sign-in, asks for the email and builds. The stand-in's account always has the email.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions aOA = new GoogleSignInOptions();

    public static class a {

        public a(GoogleSignInOptions options) {
        }

        public a Bn() {
            return this;
        }

        public GoogleSignInOptions Bp() {
            return new GoogleSignInOptions();
        }
    }
}
