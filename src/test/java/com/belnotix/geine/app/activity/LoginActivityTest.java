/*
 * Drives the login screen under Robolectric against the ServerRule test server. The signIn helper
 * clicks the sign-in image, checks that the started Intent is the sign-in action and feeds a
 * result back into the activity. A successful result must register the user, fill StoreUserData
 * and open UserNumberActivity. A cancelled one must do nothing, and a stored login flag must lead
 * straight to MainActivity. JUnit builds a new instance for each test, so every test gets its own
 * LoginActivity, set up while the fields are initialised.
 */
package com.belnotix.geine.app.activity;

import static com.belnotix.geine.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.StoreUserData;
import app.crypto.permute.AuthApis;

import android.app.Activity;
import android.content.Intent;

import com.belnotix.geine.R;
import com.belnotix.geine.ServerRule;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Built on the same application the activity runs in, so the test reads back what the activity
     * saved.
     */
    private final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());
    private final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
    private final ShadowActivity screen = shadowOf(login);

    /** Taps sign-in and answers the sign-in Intent with {@code data}. */
    private void signIn(int resultCode, Intent data) {
        // getNextStartedActivity takes the queued sign-in Intent off the queue, so later checks in
        // the tests see only what the result leads to; receiveResult then delivers the result to
        // the activity as the answer to that request.
        login.findViewById(R.id.iv_login).performClick();
        Intent request = screen.getNextStartedActivity();
        assertEquals(AuthApis.ACTION_SIGN_IN, request.getAction());
        screen.receiveResult(request, resultCode, data);
    }

    @Test
    public void signInRegistersAndOpensTheNumberScreen() {
        signIn(Activity.RESULT_OK, new Intent().putExtra(AuthApis.EXTRA_ACCOUNT,
                new GoogleSignInAccount("g-ann", "Ann", "ann@mail.test", null)));
        // Registration goes over the network on another thread, so the test waits for a started
        // Intent. Peek leaves it queued for the next line.
        waitFor(() -> screen.peekNextStartedActivity() != null);
        assertEquals(UserNumberActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ann", store.getString("name"));
        assertEquals("login", store.getString("isLoggedIn"));
        // The expected id of 1 relies on Ann being the first user the test server registers in
        // this test.
        assertEquals("1", store.getString("user_id"));
    }

    @Test
    public void cancelledSignInRegistersNobodyAndStays() {
        signIn(Activity.RESULT_CANCELED, null);
        // Checked at once rather than with waitFor: a cancel must start nothing, so there is no
        // answer to wait for.
        assertNull("no registration call", ShadowDialog.getLatestDialog());
        assertNull(screen.getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void alreadyLoggedInOpensTheMainScreen() {
        // The field activity was set up before this flag was stored, so a second LoginActivity is
        // needed to see it; it chooses MainActivity during setup.
        store.setString("isLoggedIn", "login");
        ShadowActivity again = shadowOf(Robolectric.setupActivity(LoginActivity.class));
        assertEquals(MainActivity.class.getName(), again.getNextStartedActivity().getComponent().getClassName());
    }
}
