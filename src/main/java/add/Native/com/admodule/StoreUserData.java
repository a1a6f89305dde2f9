/*
 * Wraps one private SharedPreferences file that holds the app's key-value data. Every instance
 * opens the same file, so a value set through one instance is seen by all the others, including
 * AddShow's header reads.
 */
package add.Native.com.admodule;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (user id, name, balance, ad ids...), kept in SharedPreferences.
 */
public class StoreUserData {

    private static final String PREFS = "user_data";

    private final SharedPreferences prefs;

    public StoreUserData(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored text, "" when unset. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after it already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    /** The stored number, 0 when unset. */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Forgets every stored value (log out). */
    public void clearData(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
