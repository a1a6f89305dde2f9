/*
 * Shared static strings; DATE starts as EMPTY and referrerUrl starts null.
 */
package app.crypto.permute;

public class AppConstants {
    public static final String REFERRER_URL = "REFERRER_URL";
    public static final String EMPTY = "";
    public static String referrerUrl;
    public static String DATE = AppConstants.EMPTY;

}
