/*
 * Drives AddShow.handleCall against the local server through a user's whole course: registering,
 * earning rewards, reading balance and history, withdrawing, the tags that answer with text, and
 * finally a call made with the server down. Each call collects its callback into an Outcome and
 * spins the main looper until one of the two callback methods has run. The session user is whoever
 * login last stored in StoreUserData, so the order of login calls within a test decides whose
 * balance later tags read.
 */
package add.Native.com.admodule;

import static com.belnotix.geine.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import add.Native.com.admodule.models.CoinHistoryItem;
import add.Native.com.admodule.models.InfoItem;
import add.Native.com.admodule.models.RegisterItem;
import add.Native.com.admodule.models.TotalCoinsItem;
import add.Native.com.admodule.models.WithdrawItem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.belnotix.geine.ServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AddShowTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** The outcome of one call: which callback ran and with what. */
    private static class Outcome implements ErrorListner {
        /**
         * Stays null until a callback runs, so the waits can tell "no answer yet" apart from true
         * and false.
         */
        Boolean loaded;
        Object value;

        @Override
        public void onLoaded(Object object) {
            loaded = true;
            value = object;
        }

        @Override
        public void onFailed(Object object) {
            loaded = false;
            value = object;
        }
    }

    /**
     * keysAndValues alternates key then value; an odd count throws ArrayIndexOutOfBoundsException
     * on the last key.
     */
    private Outcome call(Context from, int tag, String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Outcome outcome = new Outcome();
        // The final true is the flag under which the dead-server test sees a dialog shown and then
        // closed.
        new AddShow().handleCall(from, tag, params, outcome, true);
        waitFor(() -> outcome.loaded != null);
        return outcome;
    }

    private <T> T loaded(int tag, String... params) {
        Outcome outcome = call(context, tag, params);
        assertTrue("refused: " + outcome.value, outcome.loaded);
        // Unchecked cast: a tag that answers with a different model type fails with
        // ClassCastException where the caller uses the value.
        @SuppressWarnings("unchecked") T value = (T) outcome.value;
        return value;
    }

    private String login(String socialId, String name) {
        RegisterItem item = loaded(10001, "social_id", socialId, "name", name, "email", name + "@mail.test");
        assertEquals(name, item.getData().getData().getName());
        String id = item.getData().getData().getId();
        // The registered id must be stored under Constants.USERID, because that is what makes
        // later calls act for this user.
        assertEquals(id, new StoreUserData(context).getString(Constants.USERID));
        return id;
    }

    @Test
    public void rewardsReachBalanceAndHistoryOfTheSessionUser() {
        String ann = login("g-ann", "Ann");
        assertEquals("Reward added", this.<InfoItem>loaded(10012, "title", "Daily bonus", "amount", "10").getMsg());
        loaded(10012, "title", "News Bonus", "amount", "0.10");
        // 10 plus 0.10 gives 10.1, compared within 1e-9 so floating-point rounding of the sum
        // cannot fail the check.
        assertEquals(10.1, this.<TotalCoinsItem>loaded(10004).getData(), 1e-9);
        CoinHistoryItem history = loaded(10003);
        // History lists the newest entry first, and amounts come back as the strings given, so
        // "0.10" keeps its trailing zero.
        assertEquals("News Bonus", history.getData().get(0).getTitle());
        assertEquals("0.10", history.getData().get(0).getAmount());
        assertEquals("10", history.getData().get(1).getAmount());
        assertTrue(history.getData().get(1).getCreatedDate().startsWith(LocalDate.now().toString()));

        String bob = login("g-bob", "Bob");
        assertFalse(bob.equals(ann));
        // Bob's new account reads 0, which shows that the balance follows the stored user rather
        // than the last reward.
        assertEquals(0, this.<TotalCoinsItem>loaded(10004).getData(), 1e-9);
        // Logging in again with the same social id returns the same id and restores Ann's balance.
        assertEquals(ann, login("g-ann", "Ann"));
        assertEquals(10.1, this.<TotalCoinsItem>loaded(10004).getData(), 1e-9);
    }

    @Test
    public void withdrawalIsRefusedWhenShortThenAcceptedAndListed() {
        login("g-ann", "Ann");
        loaded(10012, "title", "Daily bonus", "amount", "50");
        // 80 against a balance of 50 is refused through onFailed, with a message quoting the
        // balance.
        Outcome refused = call(context, 10009, "number", "9876543210", "amount", "80", "method", "0");
        assertFalse(refused.loaded);
        assertEquals("Insufficient balance: you have 50", refused.value.toString());

        assertEquals("Withdrawal request received",
                this.<InfoItem>loaded(10009, "number", "ann@pay.test", "amount", "30", "method", "1").getMsg());
        WithdrawItem.Withdraw listed = this.<WithdrawItem>loaded(10005).getData().get(0);
        assertEquals("1", listed.getMethod());
        assertEquals("ann@pay.test", listed.getNumber());
        assertEquals("30", listed.getAmount());
        // 50 minus the accepted 30 leaves 20.
        assertEquals(20, (int) this.<TotalCoinsItem>loaded(10004).getData());
    }

    @Test
    public void textTagsHandOnTheAnswer() throws Exception {
        String ann = login("g-ann", "Ann");
        login("g-bob", "Bob");
        // Tag 10014 answers with today's date as a plain ISO string.
        assertEquals(LocalDate.now().toString(), loaded(10014));
        JSONObject ads = new JSONObject(this.<String>loaded(10015)).getJSONObject("data");
        assertEquals(15, ads.length());
        assertFalse(ads.getString("video4").isEmpty());
        // Ann's id serves as her referral code and is applied while Bob is the stored user.
        assertEquals("1", new JSONObject(this.<String>loaded(10022, "code", ann, "number", "9876543210")).getString("status"));
        Outcome refused = call(context, 10022, "code", "999");
        assertFalse(refused.loaded);
        assertEquals("Invalid referral code", refused.value.toString());
    }

    @Test
    public void deadServerFailsWithAMessageAndTheDialogCloses() {
        // The server is stopped before the call so the request cannot connect.
        AppServer.stop();
        // An Activity context is used here because this call is expected to show a dialog.
        Activity activity = Robolectric.setupActivity(Activity.class);
        Outcome outcome = new Outcome();
        new AddShow().handleCall(activity, 10004, new HashMap<>(), outcome, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is already showing when handleCall returns, before the looper has run.
        assertTrue(dialog.isShowing());
        waitFor(() -> outcome.loaded != null);
        assertFalse(outcome.loaded);
        assertTrue(outcome.value.toString(), outcome.value.toString().startsWith("Could not reach the server"));
        assertFalse(dialog.isShowing());
    }
}
