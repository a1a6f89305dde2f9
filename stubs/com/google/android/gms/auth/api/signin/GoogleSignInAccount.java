package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.io.Serializable;

/**
 * Stand-in for Google Play services' signed-in account (the sign-in service can't be had here).
 * The sign-in Intent's result carries it as a Serializable extra (AuthApis.EXTRA_ACCOUNT).
 */
public class GoogleSignInAccount implements Serializable {

    private final String id;
    private final String displayName;
    private final String email;
    private final String photoUrl;

    /**
     * Built directly here, while Play services' account is Parcelable and comes from a sign-in
     * result.
     */
    public GoogleSignInAccount(String id, String displayName, String email, String photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
