/*
 * Exercises MainActivity under Robolectric, where scheduled main-thread work only runs when the
 * test advances the main looper with idle or idleFor. That work includes the drawer slide, the
 * balance poll, the rate-us timer and the update check. Server answers arrive from other threads,
 * so checks on them go through waitFor. call seeds the ServerRule server before the activity
 * starts; 10001 registers ANN as the session user. StoreUserData is read afterwards to see what
 * the activity saved.
 */
package com.belnotix.geine.app.activity;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static com.belnotix.geine.ServerRule.call;
import static com.belnotix.geine.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.time.Duration.ofSeconds;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.StoreUserData;
import app.crypto.permute.AdConfigKeys;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnotix.geine.R;
import com.belnotix.geine.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());
    /**
     * The store link the app must open both from rate-us and from the update dialog.
     */
    private static final String STORE = "market://details?id=com.belnotix.geine";
    /**
     * Key/value pairs passed with 10001 to register Ann: her social id and her name.
     */
    private static final String[] ANN = {"social_id", "g-ann", "name", "Ann"};

    @Test
    public void tabsPagerAndDrawerRowsMoveTogetherAndLogOutLeaves() {
        store.setString("name", "Ann");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        var b = main.binding;
        // Tabs and pager must follow each other both ways: clicking tab 2 moves the pager to page
        // 2, and setting page 1 on the pager moves the tab selection back.
        b.tabLayout.getChildAt(2).performClick();
        assertEquals(2, b.viewPager.getCurrentItem());
        b.viewPager.setCurrentItem(1);
        assertTrue(b.tabLayout.getChildAt(1).isSelected());
        assertFalse(b.tabLayout.getChildAt(2).isSelected());

        // The drawer opens with a slide, so the looper is run a second on and the slide is ended
        // before isDrawerOpen is checked.
        b.imgMenu.performClick();
        looper.idleFor(ofSeconds(1));
        b.drawerLayout.computeScroll(); // what the next frame's draw does: ends the slide
        looper.idle();
        assertTrue(b.drawerLayout.isDrawerOpen(Gravity.START));
        // Drawer rows 1 to 3 map to pages 0 to 2. Starting from row 3 while the pager is on page
        // 1, every click changes the page (3 gives 2, 2 gives 1, 1 gives 0), so no assert can pass
        // by standing still.
        for (int row = 3; row >= 1; row--) {
            b.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
            assertEquals(row - 1, b.viewPager.getCurrentItem());
        }
        // Row 5 logs out: the stored name must be cleared, LoginActivity started and MainActivity
        // finished.
        b.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("", store.getString("name"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The whole flag value is compared, so no flag other than NEW_TASK and CLEAR_TASK may be
        // set.
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateUsOpensTheStoreAndPaysOnlyAfter15SecondsAway() {
        // The reward is paid to a registered user, so ANN is registered first.
        call(10001, ANN);
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        View rateUs = main.get().binding.recyclerView.findViewHolderForAdapterPosition(4).itemView;
        rateUs.performClick();
        assertEquals(STORE, shadowOf(main.get()).getNextStartedActivity().getDataString());
        // Dialogs shown so far are counted, so a claim's "Please wait..." dialog would show up as
        // one more.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // First try: only 14 seconds away. The 5 seconds that pass after resume, with the screen
        // in front, must not count toward the 15.
        main.pause();
        looper.idleFor(ofSeconds(14));
        main.resume();
        looper.idleFor(ofSeconds(5));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no claim's "Please wait..."

        // Second try: the screen stays paused for a full 15 seconds and is never resumed. The
        // reward toast is still expected, and the next 10 seconds give the 10-second balance poll
        // a turn to store 10.0.
        rateUs.performClick();
        main.pause();
        looper.idleFor(ofSeconds(15));
        waitFor(() -> "Reward added".equals(ShadowToast.getTextOfLatestToast()));
        looper.idleFor(ofSeconds(10));
        waitFor(() -> "10.0".equals(store.getString("amount")));
    }

    @Test
    public void balanceIsPolledEvery10SecondsAndKeptWhenThePollFailsUntilTheScreenCloses() {
        call(10001, ANN);
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        // After registration the first poll stores 0.0. The next call passes an amount of 5 to the
        // server, and one 10-second step must bring the stored amount to 5.0.
        waitFor(() -> "0.0".equals(store.getString("amount")));
        call(10012, "title", "Daily bonus", "amount", "5");
        looper.idleFor(ofSeconds(10));
        waitFor(() -> "5.0".equals(store.getString("amount")));

        // With the server stopped the next poll fails. A log under the empty tag is taken as the
        // sign that it ran, and the stored 5.0 must be kept.
        AppServer.stop();
        looper.idleFor(ofSeconds(10));
        waitFor(() -> !ShadowLog.getLogsForTag("").isEmpty());
        assertEquals("5.0", store.getString("amount"));

        // Once the activity is destroyed, running the looper 10 seconds on must leave no task
        // queued, so the poll has to be cancelled when the screen closes.
        main.pause().stop().destroy();
        looper.idleFor(ofSeconds(10));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime()); // no poll left running
    }

    @Test
    public void adIdsAreStoredUnderTheirKeys() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        // REWARD_VIDEO4_KEY being filled is taken as the sign that the ad ids have been stored.
        waitFor(() -> !store.getString(AdConfigKeys.REWARD_VIDEO4_KEY).isEmpty());
        // Every public constant of AdConfigKeys not starting with SAVED names a stored key, and
        // its expected value is built from the constant's own name. The kind comes from the
        // prefix; the number is the name's digits plus one, or 1 when there are none. For example,
        // REWARD_VIDEO4_KEY expects "video-unit-5", and a FULL constant without digits expects
        // "fullscreen-unit-1".
        for (Field key : AdConfigKeys.class.getFields()) {
            String name = key.getName(), set = name.replaceAll("\\D", "");
            String kind = name.startsWith("FULL") ? "fullscreen" : name.startsWith("REWARD") ? "video" : "banner";
            if (!name.startsWith("SAVED")) {
                assertEquals(kind + "-unit-" + (set.isEmpty() ? 1 : Integer.parseInt(set) + 1),
                        store.getString((String) key.get(null)));
            }
        }
    }

    @Test
    public void updateDialogOnlyWhenTheStoreHasANewerVersion() {
        Robolectric.setupActivity(MainActivity.class);
        // The looper is run 10 seconds on before waiting, which gives any delayed start of the
        // check its turn. With the server's default version it must log under "Latest Version" and
        // show no AlertDialog.
        looper.idleFor(ofSeconds(10));
        waitFor(() -> !ShadowLog.getLogsForTag("Latest Version").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The server now reports version code 2, which must be above the installed code for a
        // freshly set-up MainActivity to show the update dialog.
        AppServer.setLatestVersion("1.1", 2, "Fixes");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        looper.idleFor(ofSeconds(10));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Update available", title.getText().toString());
        Button dismiss = dialog.getButton(AlertDialog.BUTTON_NEGATIVE), update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Negative is Dismiss and positive is Update Now; joining the two texts checks both labels
        // in one assert.
        assertEquals("Dismiss|Update Now", dismiss.getText() + "|" + update.getText());
        dismiss.performClick();
        assertFalse(dialog.isShowing());
        // Dismiss only closes the dialog; it must start nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The same dialog is shown again to test Update Now, which must close it and open the
        // store link.
        dialog.show();
        update.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void shortLinkIsMadeOnceAndLeadsToTheReferralListing() throws Exception {
        call(10001, ANN);
        // AsyncTask work runs inline on the calling thread, so the short link is made during
        // create and the following idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(MainActivity.class).create();
        looper.idle();
        String link = store.getString("REFERRER_URL");
        assertEquals("http://127.0.0.1:8088/s/1", link);
        // The stored link points at the local test server. Opening it without following redirects
        // lets the test read the Location header: the store listing with the user id as referrer.
        HttpURLConnection redirect = (HttpURLConnection) new URL(link).openConnection();
        redirect.setInstanceFollowRedirects(false);
        assertEquals("https://play.google.com/store/apps/details?id=com.belnotix.geine&referrer="
                + store.getString("user_id"), redirect.getHeaderField("Location"));

        // A second create must keep the stored link rather than make a new one.
        Robolectric.buildActivity(MainActivity.class).create();
        looper.idle();
        assertEquals(link, store.getString("REFERRER_URL"));
    }

    @Test
    public void headerBalanceOpensEarnWithTheStoredBalanceAndBackReturns() {
        store.setString("amount", "25.0");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The header must open Earn in frame_container showing the stored balance text as it is.
        // Back must then pop it, leaving the container empty.
        main.binding.linHeaderBalance.performClick();
        looper.idle();
        View earn = main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        assertEquals("25.0", ((TextView) earn.findViewById(R.id.tvAmount)).getText().toString());
        main.onBackPressed();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }
}
