/*
 * Drives MainActivity's wallet page against the local server. openWallet sets up server state
 * through ServerRule.call, then shows the page and waits for the balance the page asks for. The
 * tests then read the page's two child tabs, where the first lists coin history and the second
 * lists withdrawals. They also run the withdrawal form that the withdraw button places in
 * frame_container, through the server's accept or refuse dialog and back to the page. Every step
 * that posts to the main looper is followed by idling it, because Robolectric's looper is paused
 * and nothing posted runs otherwise.
 */
package app.crypto.permute;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static com.belnotix.geine.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;


import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnotix.geine.R;
import com.belnotix.geine.ServerRule;
import com.belnotix.geine.app.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * A reward of 50, the starting balance most tests assume.
     */
    private static final String[] REWARD = {"10012", "title", "Daily bonus", "amount", "50"};

    private MainActivity activity;
    private WalletFragment wallet;

    /** Registers a user, makes the calls ({tag, key, value...}), shows the Wallet page. */
    private void openWallet(String[]... calls) {
        // Starting at -1 always registers Ann before the given calls, so those calls are made for
        // her as the stored user.
        for (int c = -1; c < calls.length; c++) {
            String[] call = c < 0 ? new String[]{"10001", "social_id", "g-ann", "name", "Ann"} : calls[c];
            // Any refusal throws here, so a test fails at setup rather than on a later screen
            // check.
            ServerRule.call(Integer.parseInt(call[0]), Arrays.copyOfRange(call, 1, call.length));
        }
        activity = Robolectric.setupActivity(MainActivity.class);
        // Index 2 of the pager is the wallet page.
        wallet = (WalletFragment) ((FragmentPagerAdapter) activity.binding.viewPager.getAdapter()).getItem(2);
        // Before the page is selected the amount still shows "0", so the balance is asked for only
        // when the page is shown.
        assertEquals("0", wallet.amountText.getText().toString());
        activity.binding.viewPager.setCurrentItem(2);
        // Lets the pager finish its page change, which posts delayed work.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // The wait ends only when the text leaves "0", so each caller must leave a non-zero
        // balance, or this times out after about 5 seconds.
        waitFor(() -> !"0".equals(wallet.amountText.getText().toString()));
    }

    @Test
    public void balanceIsAskedForWhenThePageShows() {
        openWallet(REWARD);
        // The balance is shown as a double's text, so 50 reads "50.0".
        assertEquals("50.0", wallet.amountText.getText().toString());
    }

    @Test
    public void transactionTabListsTheCoinHistory() {
        openWallet(new String[]{"10012", "title", "News Bonus", "amount", "0.10"});
        // Child fragment 0 is the transaction tab.
        ViewGroup list = wallet.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_news_list);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("News Bonus", row.<TextView>findViewById(R.id.tvTitle).getText().toString());
        // The amount keeps the server's string, trailing zero included.
        assertEquals("0.10", row.<TextView>findViewById(R.id.tvAmount).getText().toString());
        assertTrue(row.<TextView>findViewById(R.id.tvDate).getText().toString().startsWith(LocalDate.now().toString()));
    }

    @Test
    public void redeemTabListsTheWithdrawals() {
        openWallet(REWARD,
                new String[]{"10009", "number", "9876543210", "amount", "30", "method", "0"});
        // Child fragment 1 is the redeem tab.
        ViewGroup list = wallet.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_news_list);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // Method "0" is listed by its label followed by the number.
        assertEquals("Paytm - 9876543210", row.<TextView>findViewById(R.id.tvTitle).getText().toString());
        assertEquals("30", row.<TextView>findViewById(R.id.tvAmount).getText().toString());
    }

    @Test
    public void acceptedWithdrawalLowersTheBalanceAndIsListed() throws Exception {
        openWallet(REWARD);
        wallet.withdrawButton.performClick();
        // The form is added by a transaction that runs only once the looper is idled.
        shadowOf(getMainLooper()).idle();
        FragmentManager fm = activity.getSupportFragmentManager();
        View form = fm.findFragmentById(R.id.frame_container).getView();
        EditText number = form.findViewById(R.id.edit_wallet_address);
        form.findViewById(R.id.radio_paypal).performClick();
        // Choosing the second method switches the number field to expect an email address.
        assertEquals("enter paypal email address", number.getHint().toString());
        number.setText("ann@pay.test");
        form.<EditText>findViewById(R.id.edit_amount).setText("30");
        form.findViewById(R.id.btn_proceed).performClick();
        // The server's answer arrives later, so the test waits for the dialog to appear.
        waitFor(() -> getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) getLatestDialog();
        assertEquals("Withdrawal request received", dialog.<TextView>findViewById(android.R.id.message).getText().toString());
        // The neutral button opens the app's store page and closes the form.
        dialog.getButton(BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=com.belnotix.geine", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(fm.findFragmentById(R.id.frame_container));

        // Switching away and back makes the page ask for the balance again, which is now 50 minus
        // 30.
        activity.binding.viewPager.setCurrentItem(1);
        activity.binding.viewPager.setCurrentItem(2);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> "20.0".equals(wallet.amountText.getText().toString()));
        // A pull ends by calling the layout's listener when its animation is drawn to the end;
        // Robolectric draws nothing, so the test calls that listener.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) wallet.getChildFragmentManager().getFragments().get(1).getView();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        ViewGroup list = pull.findViewById(R.id.rv_news_list);
        waitFor(() -> list.getChildCount() == 1);
        // Once the rows are shown, the pull must already have ended.
        assertFalse(pull.isRefreshing());
        // Method "1" is listed by its label followed by the email.
        assertEquals("Paypal - ann@pay.test", list.getChildAt(0).<TextView>findViewById(R.id.tvTitle).getText().toString());
    }

    @Test
    public void formRefusesEmptyFieldsAndShowsARefusalWithoutRateUs() {
        openWallet(REWARD);
        wallet.withdrawButton.performClick();
        shadowOf(getMainLooper()).idle();
        FragmentManager fm = activity.getSupportFragmentManager();
        View form = fm.findFragmentById(R.id.frame_container).getView();
        form.findViewById(R.id.btn_proceed).performClick();
        // The number is checked first, so an empty form names only that field.
        assertEquals("Please enter valid number", getTextOfLatestToast());
        form.<EditText>findViewById(R.id.edit_wallet_address).setText("9876543210");
        form.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Please enter amount", getTextOfLatestToast());
        // Both empty-field refusals are local toasts, and no server dialog appears for them.
        assertFalse(getLatestDialog() instanceof AlertDialog);
        form.<EditText>findViewById(R.id.edit_amount).setText("80");
        form.findViewById(R.id.btn_proceed).performClick();
        waitFor(() -> getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) getLatestDialog();
        assertEquals("Insufficient balance: you have 50", dialog.<TextView>findViewById(android.R.id.message).getText().toString());
        // A refusal hides the neutral button, so no store page is offered.
        assertEquals(View.GONE, dialog.getButton(BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button closes the form.
        assertNull(fm.findFragmentById(R.id.frame_container));

        wallet.withdrawButton.performClick();
        shadowOf(getMainLooper()).idle();
        // The form's back arrow closes it as well.
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(fm.findFragmentById(R.id.frame_container));
    }
}
