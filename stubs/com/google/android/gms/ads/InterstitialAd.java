// Stand-in for the AdMob SDK (an ad service, not rebuilt here): no network, no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Loading makes the ad ready; show() uses it up and at once reports it closed. */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.d("Ads", "interstitial loaded");
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.d("Ads", "interstitial shown");
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
