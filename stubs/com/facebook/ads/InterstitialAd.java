/* Stand-in for Facebook Audience Network's InterstitialAd (an ad service, not rebuilt here). */
package com.facebook.ads;

public class InterstitialAd {
}
