/*
 * Shows the splash screen, initialises the StartApp SDK and picks the first real screen from
 * values stored by the login and number screens. onCreate starts a backend request for today's
 * date, stored in AppConstants.DATE, and posts a 2.5 second delayed route: logged in with a saved
 * number goes to MainActivity, not logged in goes to LoginActivity, and logged in without a number
 * goes to UserNumberActivity. onDestroy cancels that pending route. A separate interstitial path
 * loads an ad and calls openNextScreen when the ad closes or fails.
 */
package com.belnotix.geine.app.activity;

import app.crypto.permute.AdConfigKeys;
import app.crypto.permute.AdEventListener;
import app.crypto.permute.AdRequest;
import app.crypto.permute.AppConstants;
import app.crypto.permute.BaseActivity;
import app.crypto.permute.InterstitialAd;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.belnotix.geine.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {

    private StoreUserData userData;
    private ProgressDialog progressDialog;
    /**
     * Created with the activity on the main thread, so the delayed route runs on the UI thread;
     * kept as a field so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        StartAppSDK.init(this, getString(R.string.startapp_app_id), false);
        // StartApp's own splash and automatic interstitials are switched off right after init.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        userData = new StoreUserData(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // The routing delay does not wait for this call, so AppConstants.DATE may still be unset
        // when the next screen opens.
        fetchServerDate();

        // Route by login state and saved number after the splash delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Example: isLoggedIn "login" with an empty saved number fails this test and the
                // next one, so it reaches UserNumberActivity.
                if (!userData.getString("isLoggedIn").isEmpty() && !userData.getString(AdConfigKeys.SAVED_NUMBER_KEY).isEmpty()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else if (userData.getString("isLoggedIn").isEmpty()) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, UserNumberActivity.class));
                    finish();
                }
            }
        }, 2500L);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends opens no screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Shows the progress dialog while loading, uses the stored "AD_ID" only when it is not blank
     * after trimming, and shows the ad as soon as it loads; closing the ad or a load failure both
     * lead to openNextScreen.
     */
    private void loadInterstitialAd() {
        progressDialog.show();
        final InterstitialAd interstitial = new InterstitialAd(SplashActivity.this);
        if (userData.getString("AD_ID").trim().length() > 0)
            interstitial.setAdUnitId(userData.getString("AD_ID").trim());
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdEventListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                openNextScreen();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Navigation is posted with runOnUiThread, as is the dialog dismissal in
                // onAdLoaded.
                runOnUiThread(new Runnable() {
                    public void run() {
                        openNextScreen();

                    }
                });
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLoaded() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                });
                super.onAdLoaded();
                interstitial.show();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

    }

    /**
     * Branches: logged in goes to MainActivity whatever the saved number; not logged in with an
     * empty number goes to UserNumberActivity; not logged in with a saved number goes to
     * LoginActivity.
     */
    private void openNextScreen() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!userData.getString("isLoggedIn").isEmpty()) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            if (userData.getString(AdConfigKeys.SAVED_NUMBER_KEY).isEmpty()) {
                startActivity(new Intent(SplashActivity.this, UserNumberActivity.class));
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }
    }


    /**
     * Sends an empty parameter map under TAG_TODAY_DATE and stores the reply's text as is in the
     * static AppConstants.DATE; a failure is ignored and leaves any earlier value.
     */
    private void fetchServerDate() {
        HashMap<String, String> params = new HashMap<>();
        new AddShow().handleCall(this, Constants.TAG_TODAY_DATE, params, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                Log.d("date--", "onLoaded: " + object.toString());
                AppConstants.DATE = object.toString();
            }

            @Override
            public void onFailed(Object object) {

            }
        }, true);
    }


}
