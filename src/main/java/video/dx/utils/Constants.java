/*
 * Holds ad unit identifiers as static strings, each paired with a _KEY field naming it. The
 * identifier fields start as null and stay null until some code assigns them.
 */
package video.dx.utils;

public class Constants {
    /**
     * Null until assigned, so readers must allow for the unset case.
     */
    public static String ADMOB_APP_ID;
    /**
     * None of the _KEY fields is final, so each can be reassigned like the values.
     */
    public static String ADMOB_APP_ID_KEY = "ADMOB_APP_ID_KEY";

    public static String BANNER_AD1;
    public static String BANNER_AD1_KEY = "BANNER_AD1_KEY";
    public static String BANNER_AD2;
    public static String BANNER_AD2_KEY = "BANNER_AD2_KEY";
    public static String BANNER_AD3;
    public static String BANNER_AD3_KEY = "BANNER_AD3_KEY";
    public static String BANNER_AD4;
    public static String BANNER_AD4_KEY = "BANNER_AD4_KEY";

    public static String INTERSTITIAL_ADS1;
    public static String INTERSTITIAL_ADS1_KEY = "INTERSTITIAL_ADS1_KEY";
    public static String INTERSTITIAL_ADS2;
    public static String INTERSTITIAL_ADS2_KEY = "INTERSTITIAL_ADS2_KEY";
    public static String INTERSTITIAL_ADS3;
    public static String INTERSTITIAL_ADS3_KEY = "INTERSTITIAL_ADS3_KEY";

    public static String INTERSTITIAL_ADS1_FACEBOOK;
    public static String INTERSTITIAL_ADS1_FACEBOOK_KEY = "INTERSTITIAL_ADS1_FACEBOOK_KEY";

}
