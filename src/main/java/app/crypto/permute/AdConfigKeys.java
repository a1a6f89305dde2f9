/*
 * Holds string keys: one for a saved number, then banner, full-screen and reward-video keys in an
 * unsuffixed set and in four more sets suffixed 1 to 4.
 */
package app.crypto.permute;

public class AdConfigKeys {

    public static String SAVED_NUMBER_KEY = "user_number";
    public static String AD_UNIT_ID_KEY = "banner_id";
    public static String FULL_SCREEN_KEY = "full_screen";
    public static String REWARD_VIDEO_KEY = "reward_video";

    public static String BANNER_ID2_KEY = "banner_id2";
    public static String FULL_SCREEN2_KEY = "full_screen2";
    public static String REWARD_VIDEO2_KEY = "reward_video2";


    public static String BANNER_ID3_KEY = "banner_id3";
    public static String FULL_SCREEN3_KEY = "full_screen3";
    public static String REWARD_VIDEO3_KEY = "reward_video3";


    public static String BANNER_ID4_KEY = "banner_id4";
    public static String FULL_SCREEN4_KEY = "full_screen4";
    public static String REWARD_VIDEO4_KEY = "reward_video4";


    /**
     * The set suffixed 1 is declared after sets 2 to 4 and uses different strings from the
     * unsuffixed set at the top.
     */
    public static String BANNER_ID1_KEY = "banner_id1";
    public static String FULL_SCREEN1_KEY = "full_screen1";
    public static String REWARD_VIDEO1_KEY = "reward_video1";


}
