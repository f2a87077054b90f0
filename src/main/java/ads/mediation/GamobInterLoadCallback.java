/*
 * Receives the result of one Ad Manager interstitial load for a GamobInterSlot. Success stores the
 * ad in the slot and attaches a content callback that shares this object's slot and listener.
 * Failure clears the ad, calls the failover listener and, for a retry-enabled slot, schedules a
 * GamobInterRetryTask.
 */
package ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import com.badlogic.gdx.utils.Timer;

public class GamobInterLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final AdMediator.GamobInterSlot slot;
    public final AdMediator.FailoverListener listener;

    public GamobInterLoadCallback(AdMediator.GamobInterSlot _slot, AdMediator.FailoverListener _listener) {
        slot = _slot;
        listener = _listener;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        Log.d("AdmobGamobMediation", "(GamobInter)" + slot.adUnitId + " loaded");
        slot.adManagerInterstitial = adManagerInterstitialAd;
        adManagerInterstitialAd.setFullScreenContentCallback(new GamobInterContentCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error
        Log.d("AdmobGamobMediation", "(GamobInter)" + slot.adUnitId + " Error " + " " + adError.getMessage());
        slot.adManagerInterstitial = null;
        if (listener != null) listener.onLoadFailed();
        // The decrement runs only when retryEnabled is true. With retriesLeft starting at 10, the
        // first nine failures schedule a retry and later ones do not.
        if (slot.retryEnabled && --slot.retriesLeft > 0) {
            // The libGDX timer first runs the task after 30 seconds and then, with repeat count 1,
            // once more 30 seconds later.
            Timer.schedule(new GamobInterRetryTask(this), 30, 30, 1);
        }
    }
}
