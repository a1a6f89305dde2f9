/*
 * Holds the status and msg of an answer, either filled by Gson or built directly by AddShow for
 * failures on the device.
 */
package add.Native.com.admodule.models;

import com.google.gson.annotations.SerializedName;

/**
 * A plain answer of the server: its status and message; also what a failed call hands on.
 */
public class InfoItem {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    public InfoItem(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /** The message, which callers show as is. */
    @Override
    public String toString() {
        // Returns null when the answer had no "msg" key.
        return msg;
    }
}
