/*
 * Shows one news item in a WebView, adds a banner ad and requests a news reward through AddShow.
 * onCreate reads the item and flags from the intent, builds and loads the banner, posts the item's
 * title, description and image to a news page, and then asks for a reward if today's ad task count
 * is under 9. A 10 second countdown then toasts the seconds left and sets the stored "timer" flag
 * to false while running and true at the end. At the end it asks for the reward again if the user
 * is logged in. Leaving the screen cancels the countdown so that this second request does not fire
 * afterwards.
 */
package com.belnotix.geine.app.activity;

import app.crypto.permute.BaseActivity;
import app.crypto.permute.ActivityDetailBinding;
import app.crypto.permute.BindingUtil;
import app.crypto.permute.RssFeed;
import app.crypto.permute.AdConfigKeys;
import app.crypto.permute.AppConstants;
import app.crypto.permute.AdEventListener;
import app.crypto.permute.AdRequest;
import app.crypto.permute.AdSizes;
import app.crypto.permute.AdBannerView;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.belnotix.geine.R;

import org.jsoup.Jsoup;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class DetailActivity extends BaseActivity {

    ActivityDetailBinding binding;
    private RssFeed.Rss.Channel.Item newsItem;
    boolean fromInstall, fromClick;
    int unusedCount;
    CountDownTimer countDownTimer;
    private Toast toast;
    StoreUserData userData;
    private Map<String, String> map = new HashMap<>();
    int i = 0;
    private Handler handler;
    private Runnable timerRunnable;
    private boolean timerExpired;
    private String unusedKey, adTaskKey, impressionKey;
    private int appCount;
    private String storedKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.setContentView(this, R.layout.activity_detail);
        // The launching intent must carry extras holding the item under "joke"; if the intent has
        // no extras, this line throws.
        newsItem = (RssFeed.Rss.Channel.Item) getIntent().getExtras().getSerializable("joke");
        fromInstall = getIntent().getBooleanExtra("isinstall", false);
        fromClick = getIntent().getBooleanExtra("isclick", false);
        userData = new StoreUserData(this);
        // This value is replaced at the call to countLauncherActivities further down, so the
        // launcher count is the one appCount keeps.
        appCount = countUserApps();
        AdBannerView mAdView = new AdBannerView(DetailActivity.this);
        mAdView.setAdSize(AdSizes.BANNER_SIZE);
        mAdView.setAdUnitId(userData.getString(AdConfigKeys.AD_UNIT_ID_KEY));
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        mAdView.loadAd(adRequest);

        binding.adContainer.addView(mAdView);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both keys end in AppConstants.DATE, so stored counts kept under them are separate for
        // each value of DATE.
        adTaskKey = "ad_task" + AppConstants.DATE;
        impressionKey = "impression_count" + AppConstants.DATE;
        loadBigNews(newsItem);
        // The listener uses timerRunnable, which is assigned only below, so this relies on
        // onAdLoaded not running before that assignment.
        mAdView.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Marks the timer as expired 20 seconds after the first ad load
                if (handler == null) {
                    // Creating the handler only on the first load keeps later banner refreshes
                    // from posting the runnable again.
                    handler = new Handler();
                    handler.postDelayed(timerRunnable, 20000);
                }
            }
        });
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                timerExpired = true;
            }
        };
        appCount = countLauncherActivities();

        // The count is only read here. Every branch calls showRewardAd, so the request depends
        // only on the count: 8 requests the reward and 9 skips it.
        if (userData.getInt(adTaskKey) < 9) {
            if (fromInstall)
                showRewardAd();
            else if (fromClick)
                showRewardAd();
            else
                showRewardAd();
        }

        // A 10000 ms timer ticking every 1000 ms gives roughly one toast per second before
        // onFinish.
        countDownTimer = new CountDownTimer(10000, 1000) {

            public void onTick(long millisUntilFinished) {
                userData.setBoolean("timer", false);
                // Integer division truncates, so 9500 ms left shows as 9 seconds.
                Log.d("Left Time ** : ", "" + millisUntilFinished / 1000);
                long seconds = millisUntilFinished / 1000;
                if (toast == null) {
                    toast = Toast.makeText(DetailActivity.this, "Wait for " + seconds + " seconds", Toast.LENGTH_SHORT);
                } else {
                    // Cancelling the previous toast before making a new one keeps the countdown
                    // messages from queueing up.
                    toast.cancel();
                    toast = Toast.makeText(DetailActivity.this, "Wait for " + seconds + " seconds", Toast.LENGTH_SHORT);
                }
                toast.show();
            }

            public void onFinish() {
                userData.setBoolean("timer", true);
                // This reward request depends only on the login value, not on the ad task count
                // checked in onCreate.
                if (!new StoreUserData(DetailActivity.this).getString(Constants.ISLOGGEDIN).isEmpty())
                    showRewardAd();
            }
        }.start();


    }

    @Override
    public void onBackPressed() {
        // Cancelling here keeps onFinish from running after the user leaves, which would send
        // another reward request.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Counts launcher entries across installed apps as the package manager reports them, and
     * returns 0 if the query throws.
     */
    private int countLauncherActivities() {
        int count = 0;
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            count = getPackageManager().queryIntentActivities(intent, 0).size();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Sends a reward request labelled "News Bonus" for 0.10 under TAG_ADD_REWARDS. Both callbacks
     * are empty, so the result has no effect on this screen.
     */
    private void showRewardAd()     {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(Constants.TITLE, "News Bonus");
        paramsMap.put(Constants.AMOUNT, "0.10");
        new AddShow().handleCall(this, Constants.TAG_ADD_REWARDS, paramsMap, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
            }

            @Override
            public void onFailed(Object object) {
            }
        }, true);

    }



    /**
     * Turns on JavaScript but keeps file access, DOM storage and zoom off, and sets a fixed mobile
     * user agent. It then routes every navigation through the client below and posts the item to
     * the news page as a form body.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadBigNews(RssFeed.Rss.Channel.Item item) {
        WebSettings settings = binding.webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(false);
        settings.setAllowFileAccess(false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDisplayZoomControls(false);

        binding.webView.getSettings().setSupportMultipleWindows(false);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.4; sdk Build/KRT16L) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.d("TestData", "onLoadResource : " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Store links are ignored; news pages stay in the WebView, other links open externally
                if (!url.contains("https://play.google.com/store/apps/details") && !url.contains("app.goo.gl")) {
                    // Only links under this exact http prefix load inside the WebView.
                    if (url.startsWith("http://news-host.example/"))
                        view.loadUrl(url);
                    else {
                        // Tries Chrome explicitly first. If starting it throws, for example when
                        // Chrome is not installed, the same link is retried without a package so
                        // that any app able to view it can open it.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage("com.android.chrome");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                    }
                }

                // Returning true means the WebView never navigates on its own: news links are
                // reloaded through loadUrl, store links go nowhere and every other link leaves the
                // app.
                return true;
            }
        });
        String data = null;
        try {
            // A null description becomes "", so the parsing below still runs on a missing
            // description.
            String des = Objects.toString(item.getDescription(), "");
            // The first fromHtml turns escaped markup into real tags and the second strips those
            // tags, so "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and then "Hi".
            Spanned desc = Html.fromHtml(Html.fromHtml(des).toString());
            // Takes the src of the first img in the raw description that has one, or "" when there
            // is none.
            String img = Jsoup.parse(des).select("img").attr("src");

            // Builds a form-encoded body: each value is URL-encoded in UTF-8, so a space in the
            // title is sent as "+".
            data = "title=" + URLEncoder.encode(Objects.toString(item.getTitle(), ""), "UTF-8") + "&description=" + URLEncoder.encode(desc.toString(), "UTF-8") + "&image=" + URLEncoder.encode(img, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is sent as a POST to the news page.
        binding.webView.postUrl("http://news-host.example/news/big_news/index.php?", data.getBytes());
    }

    /**
     * Builds a 16 character string from 36 lowercase letters and digits, using java.util.Random.
     */
    public String randomString() {
        String Key = "";
        try {
            String SALTCHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
            StringBuilder salt = new StringBuilder();
            Random rnd = new Random();
            while (salt.length() < 16) {
                int index = rnd.nextInt(SALTCHARS.length());
                salt.append(SALTCHARS.charAt(index));
            }
            Key = salt.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Key;
    }

    /**
     * Counts installed applications whose flags lack FLAG_SYSTEM; the bitwise test is 0 only when
     * that bit is clear, so preinstalled system apps are left out.
     */
    public int countUserApps() {
        int count = 0;
        List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                count += 1;
            }
        }
        return count;
    }

    // Fills the request parameters map
    private void fillRequestMap(int method_tag) {
        // Clearing first keeps entries from an earlier call from carrying over. "type" is the tag
        // in decimal, so TAG_ADD_REWARDS gives "10012".
        map.clear();
        map.put("app_id", "7");
        map.put("type", "" + method_tag);
    }
}
