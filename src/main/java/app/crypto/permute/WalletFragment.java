/*
 * Shows the user's coin balance above a two-page pager, and offers a withdraw button and a banner
 * ad. initViews first shows the balance saved under "amount", or 0 when that is empty. Each time
 * the tab becomes visible after the views exist, setUserVisibleHint waits 500 ms and then fetches
 * the total. A reply with status "1" saves the total back under "amount" and shows it. The pager
 * holds the coin history page and the withdrawal history page as child fragments. The withdraw
 * button swaps the whole frame_container for WithdrawFragment and puts that change on the back
 * stack.
 */
package app.crypto.permute;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;
import add.Native.com.admodule.models.TotalCoinsItem;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnotix.geine.R;

import java.util.HashMap;

public class WalletFragment extends BaseFragment {

    /**
     * Set by WalletPagerAdapter's constructor; nothing else here assigns it.
     */
    private Context mContext;

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView amountText;
    private StoreUserData userData;
    Button withdrawButton;
    AdBannerView adView;
    private LinearLayout adContainer;

    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the fragment is attached, when getActivity is null; that
        // case is skipped.
        if (getActivity() != null) {
            if (isVisibleToUser) {
                // amountText is null until initViews runs, so a hint that comes before
                // onCreateView does nothing and the screen keeps the stored value.
                if (amountText != null) {
                    // The balance is fetched with Constants.TAG_TOTAL_COINS half a second after the
                    // tab becomes visible. getActivity is read again when the Runnable runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HashMap<String,String> params = new HashMap<>();
                            new AddShow().handleCall(getActivity(), Constants.TAG_TOTAL_COINS, params, new ErrorListner() {
                                @Override
                                public void onLoaded(Object message) {
                                    TotalCoinsItem totalCoinsItem = (TotalCoinsItem)message;
                                    if (totalCoinsItem.getStatus().equals("1")) {
                                        StoreUserData storeUserData = new StoreUserData(getActivity());
                                        // Saved as a string so the next initViews can show it
                                        // before any fetch; for example, data 250 is stored as
                                        // "250".
                                        storeUserData.setString("amount","" + totalCoinsItem.getData());
                                        amountText.setText(String.valueOf(totalCoinsItem.getData()));
                                    }
                                }

                                @Override
                                public void onFailed(Object message) {
                                    Log.e("","");
                                }
                            }, false);
                        }
                    }, 500);

                }
            }
        }
    }

    private void initViews(View rootView) {
        userData = new StoreUserData(getActivity());
        adContainer = rootView.findViewById(R.id.layout_adView);
        amountText = rootView.findViewById(R.id.tvAmount);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.viewpager);
        withdrawButton = rootView.findViewById(R.id.btn_withdraw);

        // The child fragment manager makes the two list pages belong to this fragment rather than
        // to the activity.
        WalletPagerAdapter adapter = new WalletPagerAdapter(getActivity(), getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawFragment withdrawFragment = new WithdrawFragment();
                // The wallet is replaced, not covered, and added to the back stack, so popping it
                // brings this fragment back; commitAllowingStateLoss still commits after state is
                // saved, but the change can be lost on restore.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, withdrawFragment).addToBackStack("FragmentWithDraw").commitAllowingStateLoss();
            }
        });

        String storedAmount  = new StoreUserData(getActivity()).getString("amount");
        // An empty stored amount shows as 0 until the first successful fetch.
        if(storedAmount.isEmpty()){
            amountText.setText("0");
        }
        else{
            amountText.setText(storedAmount);
        }
        adView = new AdBannerView(getActivity());
        adView.setAdSize(AdSizes.BANNER_SIZE);
        adView.setAdUnitId(userData.getString(AdConfigKeys.AD_UNIT_ID_KEY));
        loadAd(adView);
    }

    private void loadAd(AdBannerView adView) {
        try {
            adView.loadAd(new AdRequest.AdRequestBuilder().build());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class WalletPagerAdapter extends FragmentPagerAdapter {

        public WalletPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            // Writes the outer fragment's mContext as a side effect of building the adapter.
            mContext = context;
        }

        @Override
        public BaseFragment getItem(int position) {
            // Position 0 is the coin history page; any other position, here only 1, gets the
            // withdrawal list.
            if (position == 0) {
                return new TransactionFragment();
            } else {
                return new RedeemFragment();
            }
        }

        @Override
        public int getCount() {
            // Must match the branches in getItem and getPageTitle; a third page would get a second
            // withdrawal list and a null title.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence title = null;
            switch (position) {
                case 0:
                    title = "Transaction";
                    break;
                case 1:
                    title = "Redeem";
                    break;
            }

            return title;
        }


    }
}
