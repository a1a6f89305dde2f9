/*
 * Checks where the splash screen leads. The route helper sets up a fresh SplashActivity, runs the
 * main looper to 2.4 s to see that nothing has started yet, then to 2.5 s, and reads the screen
 * that was opened. The choice depends on stored state: no login flag leads to LoginActivity, a
 * login flag without a saved number to UserNumberActivity, and both to MainActivity. The splash
 * also fetches the server date into AppConstants.DATE.
 */
package com.belnotix.geine.app.activity;

import static com.belnotix.geine.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.StoreUserData;
import app.crypto.permute.AdConfigKeys;
import app.crypto.permute.AppConstants;

import android.os.Looper;

import com.belnotix.geine.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());

    /** The screen the splash opens, after checking it opens none before 2.5 s. */
    private String route() {
        ShadowActivity splash = shadowOf(Robolectric.setupActivity(SplashActivity.class));
        // 2400 ms and then 100 more: nothing may start before 2.5 s, and the next screen must have
        // started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(splash.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void routesByLoginAndNumberAndFetchesTheServerDate() {
        // DATE is static and outlives a test, so it is cleared first; otherwise the wait below
        // could pass on an old value.
        AppConstants.DATE = "";
        assertEquals(LoginActivity.class.getName(), route());
        // The test server is expected to answer with today's date in the yyyy-MM-dd form that
        // LocalDate.toString gives.
        waitFor(() -> LocalDate.now().toString().equals(AppConstants.DATE));
        store.setString("isLoggedIn", "login");
        assertEquals(UserNumberActivity.class.getName(), route());
        store.setString(AdConfigKeys.SAVED_NUMBER_KEY, "9876543210");
        assertEquals(MainActivity.class.getName(), route());
    }

    @Test
    public void aSplashLeftBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Leaving with back and tearing the activity down before 2.5 s must cancel the delayed
        // routing; the looper is then run the full 2.5 s to show that nothing fires.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
