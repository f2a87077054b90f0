// Stand-in for the Google Mobile Ads SDK's AdListener: the banner's events.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdImpression, which this one lacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
