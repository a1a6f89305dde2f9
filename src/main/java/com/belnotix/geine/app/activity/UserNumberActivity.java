/*
 * Collects a phone number and a referral code, both required, and posts them under
 * TAG_ADD_REFERAL_CODE. On a status "1" reply the number is stored under SAVED_NUMBER_KEY, which
 * SplashActivity checks to send logged-in users to MainActivity, and this screen opens
 * MainActivity.
 */
package com.belnotix.geine.app.activity;

import app.crypto.permute.AdConfigKeys;
import app.crypto.permute.BaseActivity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belnotix.geine.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNumberActivity extends BaseActivity {

    StoreUserData userData;
    EditText numberInput;
    Button submitButton;
    EditText referralInput;
    /**
     * Hold the raw text of the last click; neither value is trimmed.
     */
    String referralCode;
    String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_number);
        userData = new StoreUserData(this);
        submitButton = findViewById(R.id.submit);
        numberInput = findViewById(R.id.user_number);
        referralInput = findViewById(R.id.user_referal);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                number = numberInput.getText().toString();
                referralCode = referralInput.getText().toString();

                // The number is checked first, so with both fields empty only the number toast
                // appears; text of only spaces passes these checks.
                if (TextUtils.isEmpty(numberInput.getText().toString())) {
                    Toast.makeText(UserNumberActivity.this, "please enter number", Toast.LENGTH_SHORT).show();
                }
                else if (TextUtils.isEmpty(referralInput.getText().toString())) {
                    Toast.makeText(UserNumberActivity.this, "please enter refer code", Toast.LENGTH_SHORT).show();
                } else {
                    // The code comes first, matching submitRegistration's parameter order.
                    submitRegistration(referralCode,number);
                }
            }
        });


    }

    private void submitRegistration(String code, String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("number", phone);

        new AddShow().handleCall(this, Constants.TAG_ADD_REFERAL_CODE, params, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                try {
                    JSONObject jsonResponse = new JSONObject(object.toString());
                    if (jsonResponse.getString("status").equals("1")) {
                        // Stored only on success, so a rejected submit leaves SplashActivity
                        // routing back here on the next launch.
                        userData.setString(AdConfigKeys.SAVED_NUMBER_KEY, phone);
                        startActivity(new Intent(UserNumberActivity.this, MainActivity.class));
                        finish();
                        Toast.makeText(UserNumberActivity.this, phone+" is Registered", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserNumberActivity.this, jsonResponse.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed and the user stays on this
                    // screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object object) {
                Toast.makeText(UserNumberActivity.this, object.toString(), Toast.LENGTH_LONG).show();
            }
        }, true);
    }
}
