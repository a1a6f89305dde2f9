/*
 * Opens DetailActivity on a news item for a logged-in user and checks two things: the URL and form
 * data it posts to its WebView, and the rewards it claims. It claims 0.1 when it opens, 0.1 more
 * when its countdown ends, and none after the user leaves early. A custom WebView shadow records
 * the post that Robolectric would otherwise drop, and each claim is observed by reading the
 * balance through the server.
 */
package com.belnotix.geine.app.activity;

import static com.belnotix.geine.ServerRule.call;
import static com.belnotix.geine.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.StoreUserData;
import add.Native.com.admodule.models.TotalCoinsItem;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.crypto.permute.RssFeed;

import com.belnotix.geine.R;
import com.belnotix.geine.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DetailActivityTest.PostingWebView.class)
public class DetailActivityTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    /** Keeps what postUrl was given, which Robolectric's WebView drops. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String posted;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            // URL and body are joined into one string so tests can check both with plain string
            // matching.
            posted = url + new String(data);
        }
    }

    private double balance() {
        // Reads the stored user's balance from the server on every call, so waits can poll it.
        return ((TotalCoinsItem) call(10004)).getData();
    }

    /** A logged-in user opens a news item; its opening claim adds 0.1 to the balance. */
    private ActivityController<DetailActivity> open(String title, String description) {
        // Registers by social id alone, which stores the user id for later calls.
        call(10001, "social_id", "g-ann");
        // The flag is set in StoreUserData before the activity is built.
        new StoreUserData(app).setString("isLoggedIn", "login");
        double before = balance();
        RssFeed.Rss.Channel.Item item = new RssFeed.Rss.Channel.Item();
        item.setTitle(title);
        item.setDescription(description);
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("joke", item)).setup();
        // Compared exactly: before is 0 on a test's first opening and 0.1 on its second, and 0.1 +
        // 0.1 equals 0.2 in double arithmetic.
        waitFor(() -> balance() == before + 0.1);
        return detail;
    }

    private static String posted(DetailActivity detail) {
        return Shadow.<PostingWebView>extract(detail.findViewById(R.id.web_view)).posted;
    }

    @Test
    public void postsTheItemAndClaimsOnOpeningAndAfterTheCountdown() {
        // The title's ampersand is percent-encoded, the HTML is stripped from the description with
        // its entity decoded, and the image comes from the img tag's src.
        String posted = posted(open("A&B", "<img src=\"http://h/i.jpg\"><p>x &amp; y</p>").get());
        assertTrue(posted, posted.startsWith("http://news-host.example/news/big_news/index.php?title=A%26B&description="));
        // Spaces are encoded as plus signs, as form encoding does.
        assertTrue(posted, posted.contains("x+%26+y") && posted.endsWith("&image=http%3A%2F%2Fh%2Fi.jpg"));
        // Ten seconds of virtual time outlast the countdown, which then claims a second 0.1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> balance() == 0.2);
    }

    @Test
    public void anItemWithoutTitleOrDescriptionPostsThemEmpty() {
        // A null title and description become empty parameters, and with no img tag the image is
        // empty too.
        assertEquals("http://news-host.example/news/big_news/index.php?title=&description=&image=",
                posted(open(null, null).get()));
    }

    @Test
    public void leavingBeforeTheCountdownEndsClaimsNoMore() {
        open("A", "b").get().findViewById(R.id.back_button).performClick();
        // The latest dialog before idling; a later claim would show a newer one, so the latest
        // dialog must stay this one.
        Dialog claim = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertSame(claim, ShadowDialog.getLatestDialog());

        // Going through pause, stop and destroy must end the countdown just as the back button
        // does.
        open("A", "b").pause().stop().destroy(); // e.g. rotated or closed by the system
        claim = ShadowDialog.getLatestDialog();
        // Same check as above: the latest dialog must not change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertSame(claim, ShadowDialog.getLatestDialog());
    }
}
