/*
 * Collects a withdrawal: a payout method chosen by radio button, a number or address, and an
 * amount. Picking a radio button only changes the input hint. On proceed, the fields are checked
 * for emptiness in order, and then submitWithdraw turns the checked radio into a method code and
 * sends all three values. The server's message appears in a dialog that cannot be cancelled. Its
 * OK button pops this fragment off the back stack. A successful reply also gets a Rate Us button,
 * which opens this app's store page before popping. A separate dialog, showMethodDialog, prefills
 * a saved number and caps its length.
 */
package app.crypto.permute;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;
import add.Native.com.admodule.models.InfoItem;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.belnotix.geine.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdrawal form. It takes a method picked by radio button, an address or number, and an amount,
 * and sends them with Constants.TAG_MAKE_REQUEST.
 */
public class WithdrawFragment extends BaseFragment {

    ImageView backButton;
    Button proceedButton;
    EditText amountInput;
    RadioButton paytmRadio,paypalRadio;
    EditText walletAddressInput;
    WithdrawCallback callback;
    View rootView;
    LinearLayout layoutOne,layoutTwo,layoutThree,layoutFour,layoutFive;
    EditText extraInputOne,extraInputTwo;
    Button cancelButton;
    StoreUserData userData;

    /**
     * The no-argument constructor is the one the framework uses when it recreates a fragment, and
     * WalletFragment uses it too.
     */
    public WithdrawFragment() {
    }

    /**
     * Constructor arguments are not kept on recreation, so callback is null after a restore; the
     * lint warning for this is suppressed.
     */
    @SuppressLint("ValidFragment")
    public WithdrawFragment(WithdrawCallback callback) {
        this.callback=callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView= inflater.inflate(R.layout.fragment_paytm, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        backButton= view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WalletFragment added this screen with addToBackStack, so popping returns to the
                // wallet.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        paytmRadio = view.findViewById(R.id.radio_paytm);
        paypalRadio = view.findViewById(R.id.radio_paypal);
        walletAddressInput = view.findViewById(R.id.edit_wallet_address);
        amountInput = view.findViewById(R.id.edit_amount);
        proceedButton= view.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order, so an empty address is reported even if the amount is
                // empty too; only emptiness is tested, not format.
                if(TextUtils.isEmpty(walletAddressInput.getText().toString())) {
                    Toast.makeText(getActivity(), "Please enter valid number", Toast.LENGTH_LONG).show();
                } else if(TextUtils.isEmpty(amountInput.getText().toString())) {
                    Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_LONG).show();
                } else {
                    submitWithdraw(walletAddressInput.getText().toString(),amountInput.getText().toString());
                }
            }
        });

        // The chosen method is read later from isChecked in submitWithdraw, so these listeners
        // only change the hint.
        paytmRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                walletAddressInput.setHint("enter paytm phone number");
            }
        });
        paypalRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                walletAddressInput.setHint("enter paypal email address");
            }
        });
    }



    private void showMethodDialog(String method){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.payment_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txtMethod = dialog.findViewById(R.id.txt_method);

        final EditText edtInput = dialog.findViewById(R.id.edt_input_data);
        StoreUserData storeData = new StoreUserData(getActivity());
        // Prefilled with the value saved under the saved-number key.
        edtInput.setText(storeData.getString(AdConfigKeys.SAVED_NUMBER_KEY));
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        Button btnCancel = dialog.findViewById(R.id.btn_cancle);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputData = edtInput.getText().toString().trim();
                // Trimmed input longer than 10 characters is refused with a toast and the dialog
                // stays open; 11 digits fail, while 10 digits or an empty field pass.
                if(edtInput.getText().toString().trim().length()>10) {
                    Toast.makeText(getActivity(), "Please enter valid number", Toast.LENGTH_LONG).show();
                }
                else{
                    dialog.dismiss();
                    submitWithdraw(inputData,method);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void submitWithdraw(String number,String amount){
        try {
            // "0" = Paytm, "1" = PayPal
            String method = "";
            // Method code "0" comes from the first radio and "1" from the second; if neither is
            // checked, method is sent as an empty string.
            if(paytmRadio.isChecked()){
                method= "0";
            }
            else if(paypalRadio.isChecked()){
                method= "1";
            }
            Map<String,String> params = new HashMap<>();
            params.put("number",number);
            params.put("amount",amount);
            params.put("method",method);
            // Both callbacks cast the reply to InfoItem and show its message; type 1 on success
            // and 0 on failure decides whether Rate Us appears.
            new AddShow().handleCall(getActivity(), Constants.TAG_MAKE_REQUEST, params, new ErrorListner() {
                @Override
                public void onLoaded(Object message) {
                    InfoItem infoItem = (InfoItem)message;
                    showResultDialog(1,infoItem.getMsg());
                }
                @Override
                public void onFailed(Object message) {
                    InfoItem infoItem=(InfoItem)message;
                    showResultDialog(0,infoItem.getMsg());
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void showResultDialog(int type,String message){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Both the builder and the dialog are made non-cancelable, so back presses and outside
            // taps cannot close it; only the buttons can.
            builder.setCancelable(false);
            builder.setMessage(message);
            if (type == 1) {
                builder.setNeutralButton("Rate Us",null);
            }
            builder.setPositiveButton("OK", null);
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            // Buttons are looked up in onShow because getButton returns null before the dialog is
            // shown; these listeners replace the builder's null ones.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Either result leaves the form by popping the back stack after the
                            // dialog closes.
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    });
                    if(type == 1){
                        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Opens the store page for this app's own package, then leaves the
                                // form as OK does.
                                PlayStoreUtil.openStore(getActivity(),getActivity().getPackageName());
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        });
                    }
                }
            });
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
