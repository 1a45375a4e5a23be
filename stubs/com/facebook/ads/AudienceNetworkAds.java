/*
 * Stand-in for Facebook's Audience Network SDK (not served here; its ad service is not rebuilt):
 * initialize has nothing to start.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
