/*
 * Shows the signed-in user's past withdrawals in a vertical RecyclerView with divider lines. The
 * list loads once when the view is created and again on each swipe-to-refresh. Both paths go
 * through loadWithdrawals, which calls AddShow.handleCall with an empty parameter map. A reply
 * with status "1" replaces withdrawList and attaches a new RedeemAdapter, which reads that field
 * at bind time. Either callback stops the refresh spinner, so a failed call leaves the last list
 * on screen.
 */
package app.crypto.permute;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.models.WithdrawItem;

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
 * Lists past withdrawals fetched with Constants.TAG_WITHDRAW_HISTORY. It shares the
 * fragment_reedem layout with TransactionFragment.
 */
public class RedeemFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private Context context;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Starts empty, so the adapter reports zero rows until a successful reply; each load replaces
     * the list rather than adding to it.
     */
    private List<WithdrawItem.Withdraw> withdrawList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reedem, container, false);
        context = getActivity();
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.rv_news_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.measure(refreshLayout.getMeasuredWidth(), refreshLayout.getMeasuredHeight());
                refreshLayout.setRefreshing(true);
                // A swipe reloads the whole list through the same call used at creation.
                loadWithdrawals();
            }
        });
        loadWithdrawals();
    }

    private void loadWithdrawals() {
        try {
            new AddShow().handleCall(getActivity(), Constants.TAG_WITHDRAW_HISTORY, new HashMap<>(), new ErrorListner() {
                @Override
                public void onLoaded(Object message) {
                    // The spinner stops before the status check, so it clears even when status is
                    // not "1" and the old rows stay.
                    refreshLayout.setRefreshing(false);
                    WithdrawItem item = (WithdrawItem)message;
                    if (item.getStatus().equals("1")) {
                        // A new adapter is set rather than notifying the old one; it reads
                        // withdrawList, so the field must be reassigned first.
                        withdrawList = item.getData();
                        recyclerView.setAdapter(new RedeemAdapter());
                    }
                }

                @Override
                public void onFailed(Object message) {
                    refreshLayout.setRefreshing(false);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class RedeemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The adapter holds no data of its own and reads the enclosing fragment's list on every
         * call.
         */
        private RedeemAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.redeem_list_adapter_row, parent, false);
            return new RedeemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RedeemViewHolder viewHolder = (RedeemViewHolder) holder;
            WithdrawItem.Withdraw transaction = withdrawList.get(position);
            // Method "1" picks the first prefix, and every other code gets the second, so method
            // "0" with number 98 shows the second prefix followed by 98.
            String title = transaction.getMethod().equals("1") ? "Paypal - ": "Paytm - ";
            viewHolder.titleText.setText(title + transaction.getNumber());
            viewHolder.dateText.setText(transaction.getCreated_date());
            // The amount is shown as the server sends it, whole, decimal or empty.
            viewHolder.amountText.setText(transaction.getAmount());
        }

        @Override
        public int getItemCount() {
            // Reads the field on each call, so the count always matches the list that
            // onBindViewHolder indexes.
            return withdrawList.size();
        }

        class RedeemViewHolder extends RecyclerView.ViewHolder {
            TextView dateText, titleText, amountText;

            public RedeemViewHolder(View itemView) {
                super(itemView);
                amountText = itemView.findViewById(R.id.tvAmount);
                dateText = itemView.findViewById(R.id.tvDate);
                titleText = itemView.findViewById(R.id.tvTitle);
            }
        }
    }
}
