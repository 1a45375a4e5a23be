/*
 * Stand-in for the AdMob SDK's MobileAds, which no registry here serves: the real SDK talks to Google's
 * ad servers and is not rebuilt. initialize has nothing to start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
