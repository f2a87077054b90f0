// Stand-in for the Google Mobile Ads SDK's AdView: a plain view whose load answers on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize size) {
        setMinimumHeight(size.getHeightInPixels(getContext()));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** A well-formed ad unit id fills; any other fails with the reason. */
    public void loadAd(AdRequest request) {
        // Only the id's form decides the result here. The SDK requests an ad from the network, so
        // a well-formed id can still fail there.
        final LoadAdError error = LoadAdError.forId(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (error == null) listener.onAdLoaded();
                else listener.onAdFailedToLoad(error);
            }
        });
    }
}
