/*
 * Builds an invite link for the current user and lets them share it or copy their referral code.
 * initViews forms the store details URL for this app's package and adds a referrer query parameter
 * taken from the stored user_id. If nothing is stored under REFERRER_URL yet, it starts
 * ShortenUrlTask, which posts the link to a shortener endpoint and saves the returned id under
 * that key. The same view setup wires the copy and share buttons and adds a banner ad to the
 * container. The shared text uses the long link held in inviteUrl, not the stored short one.
 */
package app.crypto.permute;

import add.Native.com.admodule.StoreUserData;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnotix.geine.R;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class InviteFragment extends BaseFragment implements View.OnClickListener {

    ImageView inviteImage, copyButton, helpImage, closeImage, bannerImage;
    Button inviteButton;
    TextView referralCodeText;
    StoreUserData userData;
    LinearLayout rowLayoutOne, rowLayoutTwo;

    AdBannerView adView;

    AdBannerView secondAdView;
    private LinearLayout adContainer;

    /**
     * Full store link with the referrer query, assigned in initViews before any button can fire;
     * shareInvite reads it.
     */
    private String inviteUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invite, container, false);
        initViews(rootView);
        return rootView;
    }

    void initViews(View view) {
        userData = new StoreUserData(getActivity());
        // For example, package p and user id 42 give details?id=p&referrer=42;
        // appendQueryParameter percent-encodes the id.
        inviteUrl = Uri.parse("https://play.google.com/store/apps/details?id=" +getActivity().getPackageName()).buildUpon()
                .appendQueryParameter("referrer",userData.getString("user_id"))
                .build().toString();
        // The shortening request runs only while the REFERRER_URL value is empty, and the task
        // writes its result to that same key, so a saved value stops later requests.
        if(userData.getString("REFERRER_URL").isEmpty()) {
            new ShortenUrlTask().execute(inviteUrl);
        }
        referralCodeText = view.findViewById(R.id.txt_code);
        copyButton = view.findViewById(R.id.imageView_invite_copy);
        inviteButton = view.findViewById(R.id.invite_btn);

        inviteUrl = Uri.parse("https://play.google.com/store/apps/details?id=" +getActivity().getPackageName()).buildUpon()
                .appendQueryParameter("referrer",userData.getString("user_id"))
                .build().toString();
        // The code shown here, and the one copied, is the raw user id, not the link.
        referralCodeText.setText(userData.getString("user_id"));
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareInvite();
            }
        });
        adContainer = view.findViewById(R.id.layout_adView);
        copyButton = view.findViewById(R.id.imageView_invite_copy);
        // The banner is built in code with the stored ad unit id, and loadAd then appends it to
        // layout_adView.
        adView = new AdBannerView(getActivity());
        adView.setAdSize(AdSizes.BANNER_SIZE);
        adView.setAdUnitId(userData.getString(AdConfigKeys.AD_UNIT_ID_KEY));
        copyButton.setOnClickListener(view1 -> copyReferralCode(getActivity(), userData.getString("user_id")));
        loadAd(adView);
    }

    private void loadAd(AdBannerView adView) {
        try {
            // An exception from the request or from addView is printed and swallowed, and the
            // container may stay empty.
            adView.loadAd(new AdRequest.AdRequestBuilder().build());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }

    }

    public static void copyReferralCode(Context context, String data) {
        // Below API 11 only the text-based clipboard exists; newer versions store a ClipData
        // labelled "Copied Text". Both branches show the same toast.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(data);
            Toast.makeText(context,"Referral code copied Successfully",Toast.LENGTH_SHORT).show();
        }else{
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", data);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context,"Referral code copied Successfully",Toast.LENGTH_SHORT).show();
        }
    }

    private void shareInvite() {
        // The message carries inviteUrl, the long link, whatever is stored under REFERRER_URL.
        String shareBody = "Earn Real Paytm Money..Try this amazing app which gives great rewards and referral amount everyday.\n" +
            "Download app from below URL\n\n" + inviteUrl
                + "\nand join our team";
        // An implicit ACTION_SEND with text/plain lets the user pick any app that takes shared
        // text; startActivity throws ActivityNotFoundException if none can.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    // Shortens the invite link and stores the short URL under "REFERRER_URL"
    public class ShortenUrlTask extends AsyncTask<String,Void,Void> {

        /**
         * Runs off the main thread and returns null with no onPostExecute, so its only effect is
         * the preference write.
         */
        @Override
        protected final Void doInBackground(final String... urls) {
            // Build the JSON request body
            String longUrl = urls.length > 0 ? urls[0] : "";
            // The URL is placed between the quotes as given; with no argument the body carries an
            // empty longUrl.
            String jsonString = "{\"longUrl\": \"" + longUrl + "\"}";
            // Create Request to server and get response
            OkHttpClient client = new OkHttpClient();

            MediaType mediaType = MediaType.parse("application/json");
            okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, jsonString);
            // The endpoint comes from the shortener_url string resource; Fragment.getString needs
            // the fragment to still be attached when this runs.
            Request request = new Request.Builder()
                    .url(getString(R.string.shortener_url))
                    .post(body)
                    .addHeader("content-type", "application/json")
                    .addHeader("cache-control", "no-cache")
                    .addHeader("postman-token", "0b120074-6866-6fc6-cd4d-1b7ed4edbd5b")
                    .build();
            try {
                // execute blocks this background thread until the reply arrives; network errors go
                // to the outer IOException handler.
                Response response = client.newCall(request).execute();
                String result = null;
                try {
                    // The body is parsed as JSON and its "id" field is taken as the short URL; a
                    // non-JSON body or a missing field throws before anything is saved.
                    result = response.body().string();
                    JSONObject json = new JSONObject(result);
                    String url = json.getString("id");
                    if(url==null) {
                        new ShortenUrlTask().execute();
                    }
                    else{
                        // This saved value is what makes initViews skip the request next time.
                        userData.setString("REFERRER_URL",url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;

        }

    }
}
