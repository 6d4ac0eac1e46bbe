/* Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): it shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }
}
