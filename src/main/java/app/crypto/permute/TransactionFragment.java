/*
 * Lists the user's coin history, one row per entry with title, date and amount. The view reuses
 * the withdrawal screen's container, holding a RecyclerView with dividers inside a
 * SwipeRefreshLayout. loadTransactions runs at creation and on every swipe, asking
 * AddShow.handleCall for the coin history with no parameters. Only a reply whose status is "1"
 * swaps in the new list and a fresh adapter. Both success and failure stop the spinner.
 */
package app.crypto.permute;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.models.CoinHistoryItem;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnotix.geine.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Coin history fetched with Constants.TAG_COIN_HISTORY. It reuses the fragment_reedem layout
 * but has its own row layout.
 */
public class TransactionFragment extends BaseFragment {

    RecyclerView recyclerView;
    private Context context;

    private SwipeRefreshLayout refreshLayout;
    /**
     * Empty until the first good reply; each successful load replaces it whole.
     */
    private List<CoinHistoryItem.DataBean> transactionList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_reedem, container, false);
        context = getActivity();
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {

        // The ids come from the shared fragment_reedem layout, so this view must keep rv_news_list
        // and swipeRefreshLayout.
        recyclerView = view.findViewById(R.id.rv_news_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.measure(refreshLayout.getMeasuredWidth(), refreshLayout.getMeasuredHeight());
                refreshLayout.setRefreshing(true);
                // The spinner is switched on by hand here and switched off only inside the
                // handleCall callbacks.
                loadTransactions();
            }
        });
        loadTransactions();
    }

    private void loadTransactions() {
        try {
            new AddShow().handleCall(getActivity(), Constants.TAG_COIN_HISTORY, new HashMap<>(), new ErrorListner() {
                @Override
                public void onLoaded(Object message) {
                    // The spinner clears before the cast and status check, so a reply with any
                    // other status still ends the refresh.
                    refreshLayout.setRefreshing(false);
                    CoinHistoryItem coinItem = (CoinHistoryItem)message;
                    if (coinItem.getStatus().equals("1")) {
                        // The field is assigned before the new adapter is set, because
                        // TransactionAdapter reads transactionList when it binds and counts rows.
                        transactionList = coinItem.getData();
                        recyclerView.setAdapter(new TransactionAdapter());
                    }
                }

                @Override
                public void onFailed(Object message) {
                    refreshLayout.setRefreshing(false);
                }
            },true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Built only by this fragment; it keeps no copy of the data.
         */
        private TransactionAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.transaction_list_adapter_row, parent, false);
            return new TransactionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            // Position comes from RecyclerView and is always below getItemCount, so get stays in
            // range for the list in place at bind time.
            CoinHistoryItem.DataBean transaction = transactionList.get(position);
            viewHolder.titleText.setText(transaction.getTitle());
            viewHolder.dateText.setText(transaction.getCreatedDate());
            // The amount is shown as the server sends it, whole, decimal or empty.
            viewHolder.amountText.setText(transaction.getAmount());
        }

        @Override
        public int getItemCount() {
            // Reads the current field each time, so after a reload the count follows the new list.
            return transactionList.size();
        }

        class TransactionViewHolder extends RecyclerView.ViewHolder {
            TextView dateText, titleText,amountText;

            public TransactionViewHolder(View itemView) {
                super(itemView);
                dateText = itemView.findViewById(R.id.tvDate);
                titleText = itemView.findViewById(R.id.tvTitle);
                amountText = itemView.findViewById(R.id.tvAmount);
            }
        }
    }
}
