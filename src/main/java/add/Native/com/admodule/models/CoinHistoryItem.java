/*
 * Gson target for the coin-history answer: a status and a list of entries, each with its title,
 * date and amount kept as the server's strings.
 */
package add.Native.com.admodule.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's coin history, newest first.
 */
public class CoinHistoryItem {

    /**
     * Gson fills fields by their SerializedName keys. A key missing from the answer leaves its
     * field null, so data may be null rather than an empty list.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One reward. */
    public static class DataBean {

        @SerializedName("title")
        private String title;

        @SerializedName("created_date")
        private String createdDate;

        @SerializedName("amount")
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getAmount() {
            return amount;
        }
    }
}
