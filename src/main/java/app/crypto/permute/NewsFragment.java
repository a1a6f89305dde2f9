/*
 * Fetches the news feed on an OkHttp thread, parses it with Gson, and hands the item list back to
 * the main thread through mainHandler. loadNews runs when the view is created and again on every
 * pull. showNews always stops the refresh spinner and sets a new adapter only for a non-null list.
 * NewsAdapter is an inner class that reads newsList from the fragment, so the list the fragment
 * holds is the one drawn.
 */
package app.crypto.permute;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnotix.geine.R;
import com.belnotix.geine.app.activity.DetailActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * News page: lists the items of the news feed (the server's "news", an RssFeed in JSON) with pull
 * to refresh; a tap opens DetailActivity with the item as the "joke" extra. A failed load leaves
 * the list as it was.
 */
public class NewsFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Replaced whole by showNews and never edited in place. It starts empty, so getItemCount is 0
     * before the first load.
     */
    private List<RssFeed.Rss.Channel.Item> newsList = new ArrayList<>();
    /**
     * Bound to the main looper, so posts from OkHttp threads run where views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reedem, container, false);
        recyclerView = rootView.findViewById(R.id.rv_news_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNews();
            }
        });
        loadNews();
        return rootView;
    }

    private void loadNews() {
        // A GET to <server_url>news, sent without the session headers that AddShow adds.
        Request request = new Request.Builder().url(getString(R.string.server_url) + "news").build();
        // A new client is made for each load, and the callbacks below run on its worker thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Passing null keeps the current list and only stops the spinner.
                showNews(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                RssFeed feed = null;
                try {
                    // A body Gson can't map throws a RuntimeException, which is caught and leaves
                    // feed null.
                    feed = new Gson().fromJson(response.body().string(), RssFeed.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // A null at any step of rss, channel or items gives null, so a partial feed is
                // treated like a failed load. An empty items list is not null and does empty the
                // list.
                showNews(feed == null || feed.getRss() == null || feed.getRss().getChannel() == null
                        ? null : feed.getRss().getChannel().getItems());
            }
        });
    }

    private void showNews(final List<RssFeed.Rss.Channel.Item> items) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                if (items != null) {
                    newsList = items;
                    // A new adapter is set instead of notifying the old one, and it reads the
                    // newsList assigned just above.
                    recyclerView.setAdapter(new NewsAdapter());
                }
            }
        });
    }

    /**
     * An inner class, not static, so it can reach newsList and the fragment's startActivity.
     */
    class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(NewsViewHolder holder, int position) {
            final RssFeed.Rss.Channel.Item item = newsList.get(position);
            holder.titleText.setText(item.getTitle());
            holder.dateText.setText(item.getPubDate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item itself goes as the "joke" extra, so the receiving screen must read
                    // it under that same key.
                    startActivity(new Intent(getActivity(), DetailActivity.class).putExtra("joke", item));
                }
            });
        }

        @Override
        public int getItemCount() {
            return newsList.size();
        }

        class NewsViewHolder extends RecyclerView.ViewHolder {
            TextView titleText, dateText;

            NewsViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tvTitle);
                dateText = itemView.findViewById(R.id.tvDate);
            }
        }
    }
}
