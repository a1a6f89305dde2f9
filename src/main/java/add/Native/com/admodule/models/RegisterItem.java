/*
 * Gson target for the login answer, nested two levels deep: RegisterItem.data is a Data, and that
 * Data's own data is the User. After a successful call, AddShow walks data.data.id and stores it
 * as the user id.
 */
package add.Native.com.admodule.models;

import com.google.gson.annotations.SerializedName;

/**
 * The login answer: {"status", "msg", "data": {"data": the user}}.
 */
public class RegisterItem {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    /**
     * Null when the answer has no "data" key. AddShow checks each level for null before it reads
     * the id.
     */
    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /** The wrapper around the user. */
    public static class Data {

        @SerializedName("data")
        private User data;

        public User getData() {
            return data;
        }
    }

    /** The logged-in user. */
    public static class User {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
