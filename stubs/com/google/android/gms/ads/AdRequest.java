// Stand-in for the AdMob SDK (an ad service, not rebuilt here): no network, no ads are fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
