/*
 * Shows InviteFragment in a bare FragmentActivity with user id 42 stored, and checks what it does
 * with that id: shows it as the code, copies it to the clipboard, shares it in the store link, and
 * stores the shortened link from the local server. AsyncTasks are made to run inline so the
 * shortening has finished by the time show returns. commitNow attaches the fragment without
 * waiting for the looper.
 */
package app.crypto.permute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.StoreUserData;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnotix.geine.R;
import com.belnotix.geine.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    /**
     * Shares the activity's preferences, so values set here are the ones the fragment reads.
     */
    private final StoreUserData store = new StoreUserData(activity);

    /** Shows an InviteFragment for user 42; its ShortenUrlTask, if any, runs to the end at once. */
    private void show() {
        store.setString("user_id", "42");
        // Runs each AsyncTask's work synchronously on the calling thread instead of on a
        // background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InviteFragment()).commitNow();
    }

    @Test
    public void showsTheCodeThatCopyPutsOnTheClipboardAndABanner() {
        show();
        assertEquals("42", ((TextView) activity.findViewById(R.id.txt_code)).getText().toString());
        // The banner is added as the first child of the ad container.
        assertTrue(((ViewGroup) activity.findViewById(R.id.layout_adView)).getChildAt(0) instanceof AdBannerView);
        activity.findViewById(R.id.imageView_invite_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast confirms the copy and is checked after the clipboard itself.
        assertEquals("Referral code copied Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteSharesTheStoreLinkWithTheReferrer() {
        show();
        activity.findViewById(R.id.invite_btn).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        // The link sits on its own line in the shared text, with the stored user id as its
        // referrer parameter.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(
                "\nhttps://play.google.com/store/apps/details?id=com.belnotix.geine&referrer=42\n"));
    }

    @Test
    public void shortLinkIsStoredOnce() {
        show();
        // The first shortening answers with the server's first short path.
        assertEquals("http://127.0.0.1:8088/s/1", store.getString(AppConstants.REFERRER_URL));
        // A second fragment in the same activity finds the link already stored, and the stored
        // value must stay the first one.
        show();
        assertEquals("http://127.0.0.1:8088/s/1", store.getString(AppConstants.REFERRER_URL));
    }
}
