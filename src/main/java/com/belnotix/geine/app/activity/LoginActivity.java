/*
 * Runs the Google sign-in screen, registers the signed-in account with the backend, then opens
 * UserNumberActivity. onCreate reads the stored "isLoggedIn" flag: if it is set, the screen
 * forwards straight to MainActivity; if not, setupGoogleLogin builds the helper that the login
 * image and onActivityResult both use. A successful sign-in calls registerUser, and a status "1"
 * reply stores the user's name and the "isLoggedIn" marker in StoreUserData, the same store
 * SplashActivity reads to choose the first screen. A separate referral dialog posts a code through
 * verifyReferralCode, which dismisses that dialog whatever the reply.
 */
package com.belnotix.geine.app.activity;

import app.crypto.permute.BaseActivity;
import app.crypto.permute.GoogleSignInHelper;
import app.crypto.permute.InterstitialAd;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;
import add.Native.com.admodule.models.RegisterItem;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.belnotix.geine.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Persistent key-value store: this screen writes "app", "email", "imageurl", "name" and
     * "isLoggedIn", and reads "REFERRAL_CODE" to send with registration.
     */
    private StoreUserData userData;
    private ProgressDialog progressDialog;
    private GoogleSignInHelper googleLogin;
    private InterstitialAd interstitialAd;
    private ImageView loginButton;

    private AlertDialog.Builder dialogBuilder;
    private AlertDialog referralDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        userData = new StoreUserData(LoginActivity.this);
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // Runs before the login check, so the package name is stored on every creation, even when
        // the screen forwards at once.
        userData.setString("app", getPackageName());

        loginButton = findViewById(R.id.iv_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // googleLogin is only assigned in setupGoogleLogin, which runs only when no login
                // flag is stored; each tap calls signOut before signIn.
                googleLogin.signOut();
                googleLogin.signIn();
            }
        });

        try {
            // Any non-empty value counts as logged in, such as the "login" that registerUser
            // writes after a status "1" reply.
            if (!userData.getString("isLoggedIn").isEmpty()) {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            } else {
                setupGoogleLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only onSignInSuccess moves the flow on. Both failure callbacks just log.
     */
    private void setupGoogleLogin() {
        try {
            googleLogin = new GoogleSignInHelper(this);
            googleLogin.setListener(new GoogleSignInHelper.SignInListener() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    Log.d("googleutils", "onConnectionFailed : " + errorCode + " : " + errorMessage);
                }

                @Override
                public void onSignInSuccess(GoogleSignInAccount account) {
                    try {
                        Log.d("googleutils", "onLoginSuccess : " + account.getId() + " : " + account.getDisplayName());
                        // A missing photo URL is passed as "" instead of null, so the "imageurl"
                        // entry always gets a string.
                        registerUser(account.getDisplayName(), account.getEmail(), account.getId(), "g", account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStatus(Status error) {
                    Log.d("googleutils", "onFailed : " + error.getStatusCode() + " : " + error.getStatusMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves email and photo URL before the network call, so they stay stored even if the server
     * rejects the login; the request carries name, email, social_id and the stored referral code
     * under TAG_LOGIN.
     */
    private void registerUser(String name, String email, String socialId, String loginType, String photoUrl) {
        new StoreUserData(LoginActivity.this).setString("email", email);
        new StoreUserData(LoginActivity.this).setString("imageurl", photoUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("social_id", socialId);
        params.put("code", userData.getString("REFERRAL_CODE"));

        new AddShow().handleCall(this, Constants.TAG_LOGIN, params, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                Log.e("onSuccess", object.toString() + "");
                // The cast relies on AddShow delivering a RegisterItem for TAG_LOGIN; the user
                // name sits two getData() levels down.
                RegisterItem data = (RegisterItem) object;
                // Only status "1" counts as success; any other status shows the server's msg and
                // keeps the user on this screen.
                if (data.getStatus().equals("1")) {
                    new StoreUserData(LoginActivity.this).setString("name", data.getData().getData().getName());
                    // This marker is what onCreate here and SplashActivity test to skip sign-in on
                    // later launches.
                    new StoreUserData(LoginActivity.this).setString("isLoggedIn", "login");
                    LoginActivity.this.startActivity(new Intent(LoginActivity.this, UserNumberActivity.class));
                    // finish() drops the login screen so Back from UserNumberActivity does not
                    // return here.
                    LoginActivity.this.finish();
                } else {
                    Toast.makeText(LoginActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(Object object) {
                Toast.makeText(LoginActivity.this, object.toString(), Toast.LENGTH_LONG).show();
                Log.e("onFailed", "");
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the sign-in result intent to the helper, which is what invokes the listener set in
        // setupGoogleLogin.
        googleLogin.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Sends the code under TAG_ADD_REFERAL_CODE and closes the referral dialog in both callbacks
     * before acting on the reply; the reply is parsed as JSON with "status" and "msg" fields, and
     * a malformed reply is only printed.
     */
    private void verifyReferralCode(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);

        new AddShow().handleCall(this, Constants.TAG_ADD_REFERAL_CODE, params, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {

                if (referralDialog != null && referralDialog.isShowing()) {
                    referralDialog.dismiss();
                }
                try {
                    JSONObject jsonResponse = new JSONObject(object.toString());
                    if (jsonResponse.getString("status").equals("1")) {
                        startActivity(new Intent(LoginActivity.this, UserNumberActivity.class));
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, jsonResponse.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object object) {
                if (referralDialog != null && referralDialog.isShowing()) {
                    referralDialog.dismiss();
                }
                Toast.makeText(LoginActivity.this, object.toString(), Toast.LENGTH_LONG).show();

            }
        }, true);
    }


    /**
     * Builds a new dialog each time and keeps it in referralDialog so verifyReferralCode can
     * dismiss it; back presses and outside taps are ignored, so a submit is the only way to close
     * it.
     */
    private void showReferralDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.add_referal_dialog, null);
        dialogBuilder.setView(layoutView);
        referralDialog = dialogBuilder.create();
        // Window features must be requested before show(); the transparent background leaves only
        // the inflated layout visible.
        referralDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        referralDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        referralDialog.setCancelable(false);
        referralDialog.setCanceledOnTouchOutside(false);
        Button submitReferral = layoutView.findViewById(R.id.btn_submit);
        final EditText codeInput = layoutView.findViewById(R.id.edit_code);

        submitReferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The emptiness check uses the raw text while the value sent is trimmed, so input
                // of only spaces goes out as an empty code.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    // The field's hint doubles as the error text in both the Snackbar and
                    // setError.
                    Snackbar.make(view, codeInput.getHint().toString(), Snackbar.LENGTH_LONG).show();
                    codeInput.requestFocus();
                    codeInput.setError(codeInput.getHint().toString());
                } else {
                    verifyReferralCode(codeInput.getText().toString().trim());
                }
            }
        });

        referralDialog.show();
    }
}
