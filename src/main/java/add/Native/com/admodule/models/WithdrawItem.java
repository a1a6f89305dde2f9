/*
 * Gson target for the withdrawal-history answer: a status plus a list of requests. Each request's
 * method, number, amount and date are kept as the server's strings.
 */
package add.Native.com.admodule.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's withdrawal requests, newest first.
 */
public class WithdrawItem {

    @SerializedName("status")
    private String status;

    /**
     * Null when the answer has no "data" key, and an empty list when the key holds an empty array.
     */
    @SerializedName("data")
    private List<Withdraw> data;

    public String getStatus() {
        return status;
    }

    public List<Withdraw> getData() {
        return data;
    }

    /** One request: method "0" Paytm, "1" PayPal. */
    public static class Withdraw {

        @SerializedName("method")
        private String method;

        @SerializedName("number")
        private String number;

        @SerializedName("amount")
        private String amount;

        /**
         * The field and its getter keep the server's underscore name. Gson maps the field through
         * SerializedName either way.
         */
        @SerializedName("created_date")
        private String created_date;

        public String getMethod() {
            return method;
        }

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
