// Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAd: an interstitial of Ad Manager.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    private AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        load(adUnitId, callback, new AdManagerInterstitialAd(adUnitId));
    }
}
