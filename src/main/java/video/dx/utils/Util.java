package video.dx.utils;

public class Util {
    /**
     * Fills each ad id in Constants from the value stored under its *_KEY name; an id with no stored
     * value becomes null.
     */
    public static void updateAdsUnitsIds(AppPrefStore store) {
        Constants.ADMOB_APP_ID = store.getString(Constants.ADMOB_APP_ID_KEY);
        Constants.BANNER_AD1 = store.getString(Constants.BANNER_AD1_KEY);
        Constants.BANNER_AD2 = store.getString(Constants.BANNER_AD2_KEY);
        Constants.BANNER_AD3 = store.getString(Constants.BANNER_AD3_KEY);
        Constants.BANNER_AD4 = store.getString(Constants.BANNER_AD4_KEY);
        Constants.INTERSTITIAL_ADS1 = store.getString(Constants.INTERSTITIAL_ADS1_KEY);
        Constants.INTERSTITIAL_ADS2 = store.getString(Constants.INTERSTITIAL_ADS2_KEY);
        Constants.INTERSTITIAL_ADS3 = store.getString(Constants.INTERSTITIAL_ADS3_KEY);
        Constants.INTERSTITIAL_ADS1_FACEBOOK = store.getString(Constants.INTERSTITIAL_ADS1_FACEBOOK_KEY);
    }
}
