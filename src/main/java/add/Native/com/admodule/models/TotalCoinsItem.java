/*
 * Gson target for the balance answer.
 */
package add.Native.com.admodule.models;

import com.google.gson.annotations.SerializedName;

/**
 * The user's balance.
 */
public class TotalCoinsItem {

    @SerializedName("status")
    private String status;

    /**
     * A primitive double, so a missing "data" key reads as 0.0 rather than null.
     */
    @SerializedName("data")
    private double data;

    public String getStatus() {
        return status;
    }

    public double getData() {
        return data;
    }
}
