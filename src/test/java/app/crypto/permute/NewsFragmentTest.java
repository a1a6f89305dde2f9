/*
 * Attaches NewsFragment, lets it load the feed the local server serves, and checks three things:
 * the rows it lists, what a tap on a row starts, and that a failed refresh keeps the rows already
 * shown. showNews spins the looper until the first row is bound, which proves the fetch and parse
 * have finished before any assertion runs.
 */
package app.crypto.permute;

import static com.belnotix.geine.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnotix.geine.R;
import com.belnotix.geine.ServerRule;
import com.belnotix.geine.app.activity.DetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    /** Shows a NewsFragment and waits for its list of the served feed's three items. */
    private RecyclerView showNews() {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.rv_news_list);
        // Waiting on a bound view holder rather than on the adapter also covers layout of the
        // RecyclerView.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The served feed has exactly three items, and every test relies on that count.
        assertEquals(3, list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void listsTheServedFeed() {
        View row = showNews().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("How reward apps pay out: Paytm and PayPal compared",
                ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // The date is shown as the feed's raw text, not reformatted.
        assertEquals("Sun, 02 Jun 2024 15:30:00 +0000", ((TextView) row.findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void tapOpensTheDetailWithTheItem() {
        showNews().findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The tap starts DetailActivity and hands it the whole feed item as a Serializable extra
        // under the key "joke".
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        RssFeed.Rss.Channel.Item item = (RssFeed.Rss.Channel.Item) started.getSerializableExtra("joke");
        assertEquals("http://news-host.example/news/invite-friends", item.getLink());
    }

    @Test
    public void failedRefreshLeavesTheList() {
        RecyclerView list = showNews();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // Stopping the server makes the refresh's fetch fail.
        AppServer.stop();
        // Set by hand so the wait below can see the listener turn it off.
        swipe.setRefreshing(true);
        // what a pull calls once the spinner is let go
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Refreshing must end even though the fetch failed.
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
