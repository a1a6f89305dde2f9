/*
 * Tests the step that asks for a phone number and a referral code. The submit helper fills both
 * fields and clicks submit on the activity set up for each test. A number plus a code the server
 * accepts must save the number under SAVED_NUMBER_KEY and open MainActivity. An empty field is
 * refused at once with a toast. A code the server refuses shows its message and keeps the inputs.
 * The register helper makes a user through the server, so that user's id can serve as another
 * user's code.
 */
package com.belnotix.geine.app.activity;

import static com.belnotix.geine.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.StoreUserData;
import app.crypto.permute.AdConfigKeys;

import android.widget.EditText;

import com.belnotix.geine.R;
import com.belnotix.geine.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class UserNumberActivityTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());
    private final UserNumberActivity activity = Robolectric.setupActivity(UserNumberActivity.class);
    private final ShadowActivity screen = shadowOf(activity);
    private final EditText number = activity.findViewById(R.id.user_number);
    private final EditText code = activity.findViewById(R.id.user_referal);

    /** Registers a user (10001) as the session user; returns the id. */
    private String register(String socialId) {
        // When called twice in a test, the second user replaces the first as the one who submits.
        ServerRule.call(10001, "social_id", socialId);
        return store.getString("user_id");
    }

    private void submit(String phone, String referral) {
        number.setText(phone);
        code.setText(referral);
        activity.findViewById(R.id.submit).performClick();
    }

    @Test
    public void numberAndAnotherUsersCodeOpenTheMainScreen() {
        // Ann registers first, then Bob becomes the session user and submits Ann's id, so the code
        // belongs to someone else.
        String ann = register("g-ann");
        register("g-bob");
        submit("9876543210", ann);
        waitFor(() -> screen.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        assertEquals("9876543210", store.getString(AdConfigKeys.SAVED_NUMBER_KEY));
    }

    @Test
    public void numberAndCodeAreBothRequired() {
        // The number is checked before the code, so an empty number gets its toast even with a
        // code given. An empty code then gets its own toast, and no screen may start in either
        // case.
        submit("", "1");
        assertEquals("please enter number", ShadowToast.getTextOfLatestToast());
        submit("9876543210", "");
        assertEquals("please enter refer code", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getNextStartedActivity());
    }

    @Test
    public void refusedCodeShowsTheMessageAndKeepsTheInputs() {
        // No user is registered in this test, so 999 is a code with no owner. The refusal arrives
        // after the server answers, hence waitFor; the number must not be saved.
        submit("9876543210", "999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid referral code", ShadowToast.getTextOfLatestToast());
        assertEquals("9876543210", number.getText().toString());
        assertEquals("999", code.getText().toString());
        assertEquals("", store.getString(AdConfigKeys.SAVED_NUMBER_KEY));
        assertNull(screen.getNextStartedActivity());
    }
}
