/*
 * Inflates fragment_earn, fills its amount text from the stored values and wires the back icon.
 */
package app.crypto.permute;

import add.Native.com.admodule.StoreUserData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnotix.geine.R;

/**
 * Opened over the pages from the header balance: shows the stored balance ("0" when none yet),
 * and its back control returns to the pages.
 */
public class EarnFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_earn, container, false);
        // Reads the key "amount" directly. StoreUserData returns "" for an unset key, and the next
        // line shows that as "0".
        String amount = new StoreUserData(getActivity()).getString("amount");
        ((TextView) rootView.findViewById(R.id.tvAmount)).setText(amount.isEmpty() ? "0" : amount);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the latest entry of the activity's fragment back stack. That returns to the
                // pages only when this screen was added to the back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        return rootView;
    }
}
