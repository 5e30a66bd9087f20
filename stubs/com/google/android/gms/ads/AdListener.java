// Stand-in for the AdMob SDK (an ad service, not rebuilt here): no network, no ads are fetched.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
