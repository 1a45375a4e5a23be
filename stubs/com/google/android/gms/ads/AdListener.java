/*
 * Stand-in for the AdMob SDK's AdListener (not served here): what an AdView tells of a load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
