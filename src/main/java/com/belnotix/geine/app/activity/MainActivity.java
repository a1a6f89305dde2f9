/*
 * Runs the app's main screen. It has a three-page pager (news, invite, wallet) kept in step with a
 * bottom tab bar, plus a side drawer list, and background work keeps the stored coin balance and
 * ad unit ids current. onCreate sets things up in order: it starts the ad-config request, builds
 * the pager, tabs and drawer, then posts the repeating balance poll and the delayed update check
 * on the shared handler, which onDestroy clears. The balance is saved in StoreUserData under
 * "amount" and read back whenever the drawer header binds. Choosing Rate us opens the store and
 * starts a 15 second timer whose finish grants a bonus unless onResume cancels it first.
 */
package com.belnotix.geine.app.activity;

import app.crypto.permute.ActivityMainBinding;
import app.crypto.permute.AdConfigKeys;
import app.crypto.permute.AdEventListener;
import app.crypto.permute.AdRequest;
import app.crypto.permute.BaseActivity;
import app.crypto.permute.BaseFragment;
import app.crypto.permute.BindingUtil;
import app.crypto.permute.ColorPalette;
import app.crypto.permute.ConfigManager;
import app.crypto.permute.EarnFragment;
import app.crypto.permute.InterstitialAd;
import app.crypto.permute.InviteFragment;
import app.crypto.permute.LetterDrawable;
import app.crypto.permute.NavItem;
import app.crypto.permute.NewsFragment;
import app.crypto.permute.NewsItem;
import app.crypto.permute.NotificationFragment;
import app.crypto.permute.PlayStoreUtil;
import app.crypto.permute.SubscribeFragment;
import app.crypto.permute.TabEntry;
import app.crypto.permute.TabSelectListener;
import app.crypto.permute.UpdateChecker;
import app.crypto.permute.UpdateError;
import app.crypto.permute.UpdateInfo;
import app.crypto.permute.UpdateSource;
import app.crypto.permute.WalletFragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;
import add.Native.com.admodule.models.InfoItem;
import add.Native.com.admodule.models.TotalCoinsItem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnotix.geine.R;
import com.flyco.tablayout.CommonTabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the pager, tab bar and drawer. It is the click listener for the menu image, which onCreate
 * registers with this.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static CommonTabLayout tabLayout1;
    /**
     * The three arrays are parallel: index i gives tab i its title, its unselected icon and its
     * selected icon. The title array also supplies the page titles to MainPagerAdapter.
     */
    private String[] tabTitles = {"News", "Invite", "Wallet"};
    private int[] tabIcons = {R.drawable.news, R.drawable.invite, R.drawable.wallet};
    private int[] tabIconsSelected = {R.drawable.news_s, R.drawable.invite_s, R.drawable.wallet_s};
    /**
     * Filled from the three arrays in onCreate and handed to the tab bar as its tab data.
     */
    private ArrayList<TabEntry> tabEntries = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Page fragments in pager order: index 0 is news, 1 invite and 2 wallet. The drawer row clicks
     * and the onClick wallet case depend on this order.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    MainActivity.NavDrawerAdapter navAdapter;

    public ActivityMainBinding binding;
    BaseActivity currentActivity;

    /**
     * Drawer rows in display order. Position 0 is drawn with the header layout, so the first
     * entry's own label and icon never appear.
     */
    ArrayList<NewsItem> navItems;
    ActionBarDrawerToggle drawerToggle;

    /**
     * A non-cancelable wait dialog shared by loadAdConfig and showInterstitialAd; each hides it
     * when its request ends.
     */
    ProgressDialog progressDialog;

    /**
     * Persisted strings read and written here include amount, name, user_id, REFERRER_URL, AD_ID
     * and the ad unit keys.
     */
    private StoreUserData userData;
    /**
     * Runs the balance poll and the delayed update check. onCreate swaps in a fresh Handler before
     * the first post, and coinPollTask reads this field when it runs, so the poll, the update
     * check and onDestroy all use the same instance.
     */
    private Handler handler = new Handler();
    private Handler idleHandler = new Handler();
    private Handler retryHandler = new Handler();

    /**
     * Asks the server for the total coin count on every run and stores the returned data as a
     * string under "amount". For example, data 250 is saved as "250".
     */
    private Runnable coinPollTask = new Runnable() {
        @Override
        public void run() {
            HashMap<String, String> params = new HashMap<>();
            new AddShow().handleCall(MainActivity.this, Constants.TAG_TOTAL_COINS, params,
                    new ErrorListner() {
                        @Override
                        public void onLoaded(Object object) {
                            TotalCoinsItem res = (TotalCoinsItem) object;
                            // Only status "1" updates the balance; any other status keeps the
                            // previously stored amount.
                            if (res.getStatus().equals("1"))
                                new StoreUserData(MainActivity.this).setString("amount", "" + res.getData());
                        }

                        @Override
                        public void onFailed(Object object) {
                            Log.e("", "");
                        }
                    }, false);
            // Reposts itself on every run, whatever the request's outcome, through the handler
            // field as it stands at run time, until onDestroy removes it.
            handler.postDelayed(this, 10000);
        }
    };

    private Runnable secondaryTask;
    private Runnable delayedTask;
    /**
     * Read by onResume. It is only ever assigned true, here and in onFinish, so onResume cancels
     * the timer whenever it is running.
     */
    boolean timerActive = true;

    /**
     * Counts 15 seconds in one-second ticks after the Rate us drawer row opens the store. It
     * reaches onFinish only if the activity is not resumed first, because onResume cancels it.
     */
    private CountDownTimer rewardTimer = new CountDownTimer(15000, 1000) {
        public void onTick(long millisUntilFinished) {
            Log.d("Time **** : ", "" + millisUntilFinished / 1000);
        }

        // Grants 10 points titled "Rateus Bonus" through awardBonus, whose server message is then
        // shown as a toast.
        public void onFinish() {
            timerActive = true;
            awardBonus(10, "Rateus Bonus");
        }

    };
    private ConfigManager configManager;

    // --- Helper Email
    public static void sendEmail(Activity activity, String emailTo, String subject,
                                 String text) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailTo});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        // Pins the intent to a resolved activity whose package ends in ".gm" or whose class name
        // contains "gmail". When several match, the last one in the query result wins. When none
        // match, the intent is started unpinned and the system resolves it.
        final PackageManager pm = activity.getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        // startActivity throws ActivityNotFoundException when no installed app can handle
        // ACTION_SEND.
        activity.startActivity(emailIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        currentActivity = MainActivity.this;

        /*setting the UI*/
        binding = BindingUtil.setContentView(currentActivity, R.layout.activity_main);
        tabEntries.clear();
        userData = new StoreUserData(this);
        configManager = new ConfigManager(currentActivity);

        // Created before loadAdConfig because that call shows the dialog straight away.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        loadAdConfig();


        // NavItem takes the title, then the selected icon, then the unselected icon. For example,
        // tab 1 gets "Invite", invite_s and invite.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntries.add(new NavItem(tabTitles[i], tabIconsSelected[i], tabIcons[i]));
        }

        fragments.clear();
        fragments.add(new NewsFragment());
        fragments.add(new InviteFragment());
        fragments.add(new WalletFragment());

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (3) keeps every page created while the user swipes
        // between them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.tabLayout.setTabData(tabEntries);
        drawerToggle = new ActionBarDrawerToggle(this,
                binding.drawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) { //Identifica quando o drawer está aberto
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Hides the toggle's own drawer indicator. The drawer is opened instead from img_menu,
        // through onClick and openDrawer.
        drawerToggle.setDrawerIndicatorEnabled(false);
        // Tab taps move the pager and page changes move the tab bar. Together the two listeners
        // keep both on the same index.
        binding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("**PageSelected()** :->", position + "");
                binding.tabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        NewsItem newsItem = new NewsItem(1, "News", R.drawable.dr_img_news);
        NewsItem homeItem = new NewsItem(1, "News", R.drawable.dr_img_news);
        NewsItem inviteItem = new NewsItem(1, "Invite", R.drawable.dr_img_invite);
        NewsItem walletItem = new NewsItem(1, "Wallet", R.drawable.dr_img_wallet);
        NewsItem rateItem = new NewsItem(2, "Rate us", R.drawable.img_dr_rate_us);
        NewsItem logoutItem = new NewsItem(3, "Log out", R.drawable.dr_logout);

        // Row order matters. Position 0 becomes the header, positions 1 to 3 select pager pages 0
        // to 2, position 4 is Rate us and position 5 is Log out, as handled in onBindViewHolder.
        navItems = new ArrayList<>();
        navItems.add(newsItem);
        navItems.add(homeItem);
        navItems.add(inviteItem);
        navItems.add(walletItem);
        navItems.add(rateItem);
        navItems.add(logoutItem);
        binding.imgMenu.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        /*lin_header_balance*/
        binding.linHeaderBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance header puts EarnFragment over frame_container. The "FragmentEarn"
                // back-stack entry lets Back return to the pager, and commitAllowingStateLoss
                // avoids an exception if the click lands after state was saved.
                EarnFragment earnFragment = new EarnFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, earnFragment)
                        .addToBackStack("FragmentEarn").commitAllowingStateLoss();
            }
        });
        navAdapter = new NavDrawerAdapter(navItems);
        binding.recyclerView.setAdapter(navAdapter);


        handler = new Handler();
        // post runs the first balance request at once; each run then schedules the next one 10
        // seconds later.
        handler.post(coinPollTask);

        String applicationId = MainActivity.this.getPackageName();
        // The store details link for this package gets a referrer query parameter holding the
        // stored user id. For example, user id 42 appends referrer=42.
        String URL = "https://play.google.com/store/apps/details?id=" + applicationId;

        Uri longUri = Uri.parse(URL).buildUpon()
                .appendQueryParameter("referrer", userData.getString("user_id")).build();
        // Uri -> String
        String longUrl = longUri.toString();
        // Shortening runs only while REFERRER_URL is empty. Once ShortenUrlTask saves a short
        // link, later launches skip this request.
        if (userData.getString("REFERRER_URL").isEmpty()) {
            new ShortenUrlTask().execute(new String[]{longUrl});
        }
        checkForUpdate();
        configManager.start();
        configManager.setCallback(new ConfigManager.Callback() {
            @Override
            public boolean onAction() {
                return false;
            }
        });

        // A one-off balance request on top of the poll; both write the same "amount" key.
        refreshCoins();
    }


    /**
     * Sends a reward through AddShow with the title and point count as string parameters. For
     * example, awardBonus(10, "Rateus Bonus") sends amount "10". On success the server's message
     * is shown as a long toast; failures are silent.
     */
    private void awardBonus(int points, String msg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", msg);
        params.put("amount", String.valueOf(points));
        new AddShow().handleCall(MainActivity.this, Constants.TAG_ADD_REWARDS, params, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                InfoItem res = (InfoItem) object;
                Toast.makeText(MainActivity.this, "" + res.getMsg(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFailed(Object object) {

            }
        }, true);
    }

    /**
     * Same request and status-"1" rule as coinPollTask, but it runs once and writes through the
     * activity's userData instance.
     */
    private void refreshCoins() {
        HashMap<String, String> params = new HashMap<>();
        new AddShow().handleCall(this, Constants.TAG_TOTAL_COINS, params, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                TotalCoinsItem res = (TotalCoinsItem) object;
                if (res.getStatus().equals("1"))
                    userData.setString("amount", String.valueOf(res.getData()));
            }

            @Override
            public void onFailed(Object object) {

            }
        }, true);
    }

    /**
     * img_menu opens the drawer. A click routed here from lin_headerBalance selects page 2, the
     * wallet.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_menu:
                openDrawer();
                break;
            case R.id.lin_headerBalance:
                binding.viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Shows the wait dialog, loads a full-screen ad and shows it once it has loaded. The ad unit
     * is the stored AD_ID when it is non-blank after trimming; otherwise it is the FULL_SCREEN_KEY
     * value saved by loadAdConfig.
     */
    private void showInterstitialAd() {
        progressDialog.show();
        final InterstitialAd mInterstitialAd = new InterstitialAd(MainActivity.this);
        if (userData.getString("AD_ID").trim().length() > 0) {
            mInterstitialAd.setAdUnitId(userData.getString("AD_ID").trim());
        } else {
            mInterstitialAd.setAdUnitId(userData.getString(AdConfigKeys.FULL_SCREEN_KEY));
        }

        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdEventListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing, failing to load and loading all dismiss the wait dialog on the UI
                // thread. Each checks isShowing, so a second dismissal does nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
            }

            @Override
            public void onAdOpened() {

                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {

                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });

                super.onAdLoaded();

                // The ad is shown only after the loaded callback, so show is never called on an ad
                // that has not finished loading.
                mInterstitialAd.show();

            }

            @Override
            public void onAdClicked() {

                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {

                super.onAdImpression();
            }
        });


    }

    /**
     * Gravity.LEFT opens the drawer attached to the left edge of drawerLayout.
     */
    private void openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.LEFT);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Waits 10 seconds on the shared handler, then asks UpdateChecker about the Google Play
     * listing. A non-cancelable dialog appears only when it reports an update. onDestroy removes
     * the delayed post if the screen closes first.
     */
    private void checkForUpdate() {
        try {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    new UpdateChecker(MainActivity.this)
                            .setSource(UpdateSource.GOOGLE_PLAY)
                            .setListener(new UpdateChecker.Listener() {
                                public boolean handled;

                                @Override
                                public void onSuccess(UpdateInfo update, Boolean isUpdateAvailable) {
                                    Log.e("Latest Version", update.getLatestVersion());
                                    Log.e("Latest Version Code", update.getLatestVersionCode() + "");
                                    Log.e("Release notes", "" + update.getReleaseNotes());
                                    Log.e("URL", "" + update.getUrl());
                                    Log.e("Is update available?", "" + isUpdateAvailable + update.getLatestVersion().charAt(update.getLatestVersion().lastIndexOf(".") + 1));

                                    if (isUpdateAvailable) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                        builder.setCancelable(false);
                                        builder.setTitle("Update available");
                                        builder.setMessage("Check out the latest version available!");

                                        // Null listeners still create both buttons. The real click
                                        // handlers are attached in onShow, because getButton
                                        // returns the buttons only once the dialog is shown, and
                                        // each of those handlers dismisses the dialog itself.
                                        builder.setNegativeButton("Dismiss", null);
                                        builder.setPositiveButton("Update Now", null);

                                        final AlertDialog dialog = builder.create();
                                        dialog.setCancelable(false);
                                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                            @Override
                                            public void onShow(DialogInterface dialogInterface) {
                                                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                                positive.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog.dismiss();
                                                        // Opens the store page for this app's own package
                                                        // name.
                                                        PlayStoreUtil.openStore(MainActivity.this, getPackageName());
                                                    }
                                                });

                                                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                                negative.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                            }
                                        });

                                        dialog.show();
                                    }
                                }

                                // A failed check shows nothing; the user simply sees no dialog.
                                @Override
                                public void onFailed(UpdateError error) {
                                }
                            }).start();
                }
            }, 10000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The balance poll and the pending update check end with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showNotificationFragment() {
        NotificationFragment notificationFragment = new NotificationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, notificationFragment, "NotificationFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showSubscribeFragment() {
        SubscribeFragment subscribeFragment = new SubscribeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, subscribeFragment, "SubscribeFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Returning to this screen cancels the Rate us timer. For example, coming back 8 seconds after
     * opening the store stops it before onFinish, so no bonus is granted.
     */
    @Override
    protected void onResume() {
        if (rewardTimer != null) {
            if (timerActive) {
                rewardTimer.cancel();
            }
        }
        super.onResume();
    }

    /**
     * Fetches ad unit ids and stores fifteen of them: banner, fullscreen and video for the
     * unsuffixed set and for sets 1 to 4. For example, data.fullscreen2 is saved under
     * FULL_SCREEN2_KEY. The dialog is dismissed before parsing, and a missing key throws
     * JSONException, so keys stored before it are kept and the rest stay unchanged.
     */
    private void loadAdConfig() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        new AddShow().handleCall(MainActivity.this, Constants.TAG_ADS_ID, params, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                progressDialog.dismiss();
                try {
                    JSONObject rootObject = new JSONObject(object.toString());
                    JSONObject jsonObject = rootObject.getJSONObject("data");
                    userData.setString(AdConfigKeys.AD_UNIT_ID_KEY, jsonObject.getString("banner"));
                    userData.setString(AdConfigKeys.FULL_SCREEN_KEY, jsonObject.getString("fullscreen"));
                    userData.setString(AdConfigKeys.REWARD_VIDEO_KEY, jsonObject.getString("video"));

                    userData.setString(AdConfigKeys.BANNER_ID1_KEY, jsonObject.getString("banner1"));
                    userData.setString(AdConfigKeys.FULL_SCREEN1_KEY, jsonObject.getString("fullscreen1"));
                    userData.setString(AdConfigKeys.REWARD_VIDEO1_KEY, jsonObject.getString("video1"));

                    userData.setString(AdConfigKeys.BANNER_ID2_KEY, jsonObject.getString("banner2"));
                    userData.setString(AdConfigKeys.FULL_SCREEN2_KEY, jsonObject.getString("fullscreen2"));
                    userData.setString(AdConfigKeys.REWARD_VIDEO2_KEY, jsonObject.getString("video2"));

                    userData.setString(AdConfigKeys.BANNER_ID3_KEY, jsonObject.getString("banner3"));
                    userData.setString(AdConfigKeys.FULL_SCREEN3_KEY, jsonObject.getString("fullscreen3"));
                    userData.setString(AdConfigKeys.REWARD_VIDEO3_KEY, jsonObject.getString("video3"));

                    userData.setString(AdConfigKeys.BANNER_ID4_KEY, jsonObject.getString("banner4"));
                    userData.setString(AdConfigKeys.FULL_SCREEN4_KEY, jsonObject.getString("fullscreen4"));
                    userData.setString(AdConfigKeys.REWARD_VIDEO4_KEY, jsonObject.getString("video4"));


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailed(Object object) {
                progressDialog.dismiss();
                // The failure object's string form is shown as a short toast.
                Toast.makeText(MainActivity.this, "" + object, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Serves the prebuilt fragments from the list it shares with the activity, with titles from
     * the tab title array. getCount follows the list while getPageTitle indexes the array, so the
     * two must keep the same length.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<BaseFragment> pageFragments = new ArrayList<>();
        private String[] pageTitles;

        public MainPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, String[] titles) {
            super(fm);
            // Keeps the caller's list itself, replacing the empty list from the field initializer.
            this.pageFragments = fragments;
            pageTitles = titles;
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public BaseFragment getItem(int position) {
            return pageFragments.get(position);
        }

        /**
         * Left empty, so pages leaving the offscreen window are not detached by the base adapter's
         * default handling.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // forces every page to be recreated on data change
            return POSITION_NONE;
        }
    }


    /**
     * Binds the drawer rows. View type 0 inflates the header layout and any other type inflates an
     * ordinary row.
     */
    public class NavDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<NewsItem> items;
        int selectedIndex;
        String label = "";

        public NavDrawerAdapter(ArrayList<NewsItem> items) {
            this.items = items;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            RecyclerView.ViewHolder holder = null;

            if (type == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_header_main, parent, false);
                holder = new MainActivity.NavDrawerAdapter.HeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nav_drawer, parent, false);
                holder = new MainActivity.NavDrawerAdapter.ItemViewHolder(view);
            }


            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The item is read for every position, including the header, whose own label and icon
            // are not used.
            NewsItem newsItem = items.get(position);

            if (holder instanceof MainActivity.NavDrawerAdapter.HeaderViewHolder) {

                // The balance and name are read from stored strings at bind time, so the header
                // shows whatever the latest poll saved.
                String userCoins = new StoreUserData(MainActivity.this).getString("amount");
                ((MainActivity.NavDrawerAdapter.HeaderViewHolder) holder).userName.setText(userData.getString("name"));
                ((MainActivity.NavDrawerAdapter.HeaderViewHolder) holder).userCoins.setText("" + userCoins);
                try {
                    int color = ColorPalette.DEFAULT.pickColor();

                    // An empty name makes substring(0, 1) throw; the catch absorbs it and the rest
                    // of the header still binds.
                    String name = ((MainActivity.NavDrawerAdapter.HeaderViewHolder) holder).userName.getText().toString().substring(0, 1).toUpperCase();

                    LetterDrawable.builder()
                            .build(name, color, 350);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                ((MainActivity.NavDrawerAdapter.HeaderViewHolder) holder).headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.drawerLayout.closeDrawers();

                    }
                });
            } else {
                ((MainActivity.NavDrawerAdapter.ItemViewHolder) holder).icon.setImageResource(newsItem.getIcon());
                ((MainActivity.NavDrawerAdapter.ItemViewHolder) holder).titleView.setText(newsItem.getLabel());

                ((MainActivity.NavDrawerAdapter.ItemViewHolder) holder).drawerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.drawerLayout.closeDrawers();
                        // position is the bound position captured as final. For example, tapping
                        // row 3 (Wallet) closes the drawer and selects pager page 2.
                        if (position >= 1) {
                            if (position == 1) {
                                binding.viewPager.setCurrentItem(0);
                            }
                            if (position == 2) {
                                binding.viewPager.setCurrentItem(1);
                            }
                            if (position == 3) {
                                binding.viewPager.setCurrentItem(2);
                            }
                            if (position == 4) {
                                PlayStoreUtil.openStore(MainActivity.this, getPackageName());
                                // The bonus timer starts right after the store opens; onResume
                                // decides whether it gets to finish.
                                rewardTimer.start();
                            }

                            if (position == 5) {
                                // Logging out clears stored data and starts LoginActivity in a new
                                // task that replaces the current one; finish then closes this
                                // screen.
                                userData.clearData(MainActivity.this);
                                startActivity(new Intent(MainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            }

                        }

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int i) {
            // Both branches are empty, so the returned type is always the position itself. As a
            // result, only position 0 gets type 0 and the header layout.
            if (i == 0) {

            } else if (i == items.size() - 1) {

            }
            return i;
        }

        /**
         * Holds the header's clickable layout, name text and coin text, looked up once from
         * nav_header_main.
         */
        class HeaderViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout headerLayout;
            ImageView headerAvatar;
            TextView userName, userCoins;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                headerLayout = itemView.findViewById(R.id.rel_header_drawer);
                userName = itemView.findViewById(R.id.txt_drawer_user_name);
                userCoins = itemView.findViewById(R.id.txt_userCoin_drawer);
            }
        }

        /**
         * Holds the clickable row layout, icon and title, looked up once from row_nav_drawer.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public View view;
            RelativeLayout drawerItem;
            public ImageView icon;
            public TextView titleView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                drawerItem = itemView.findViewById(R.id.rel_drawer_item);
                icon = itemView.findViewById(R.id.ivdraweritem);
                titleView = itemView.findViewById(R.id.tvdrawertitle);
            }
        }
    }

    /**
     * Runs the shortening request off the main thread. It posts the long referral link to the
     * endpoint in the shortener_url string resource and saves the returned id under REFERRER_URL.
     */
    public class ShortenUrlTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {

            return shortenUrl((String[]) params);
        }

        /**
         * Reads only param[0] as the long link; the return value is always null, since the result
         * is stored in userData rather than returned.
         */
        protected Void shortenUrl(String... param) {

            String longUrl = param[0];

            // The body is built by string concatenation. For example, a link L becomes {"longUrl":
            // "L"}.
            String json = "{\"longUrl\": \"" + longUrl + "\"}";

            OkHttpClient client = new OkHttpClient();

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);


            Request request = new Request.Builder()
                    .url(getString(R.string.shortener_url))
                    .post(body)
                    .addHeader("content-type", "application/json")
                    .addHeader("cache-control", "no-cache")
                    .addHeader("postman-token", "0b120074-6866-6fc6-cd4d-1b7ed4edbd5b")
                    .build();

            try {
                // execute blocks until the server answers, which is allowed here because
                // doInBackground runs on a worker thread.
                Response response = client.newCall(request).execute();

                try {

                    String resposneStringData = response.body().string();
                    JSONObject jObject = new JSONObject(resposneStringData);
                    // The short link comes from the response's id field. getString throws when the
                    // field is absent, the catch then leaves REFERRER_URL empty, and the next
                    // launch sends the request again.
                    String shortUrl = jObject.getString("id");
                    if (shortUrl == null) {
                        new ShortenUrlTask().execute(new String[0]);
                    } else {
                        userData.setString("REFERRER_URL", shortUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                // Network failures are only printed. Nothing is stored, so onCreate retries on the
                // next launch.
                e.printStackTrace();
            }

            return null;
        }
    }

}
