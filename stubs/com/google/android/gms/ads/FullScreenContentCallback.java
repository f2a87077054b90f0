// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: a shown ad's events.
package com.google.android.gms.ads;

/**
 * The SDK's callback also has onAdClicked and onAdImpression, which are absent here.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
