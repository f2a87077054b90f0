/*
 * Receives the result of one AdMob interstitial load for an InterSlot. Success stores the ad and
 * attaches an InterContentCallback sharing this slot and listener. Failure clears the ad, calls
 * the failover listener and, for the last slot in the list, schedules an InterRetryTask.
 */
package ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.badlogic.gdx.utils.Timer;

public class InterLoadCallback extends InterstitialAdLoadCallback {
    public final AdMediator.InterSlot slot;
    public final AdMediator.FailoverListener listener;

    public InterLoadCallback(AdMediator.InterSlot _slot, AdMediator.FailoverListener _listener) {
        slot = _slot;
        listener = _listener;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("AdmobGamobMediation", "(Inter)" + slot.adUnitId + " loaded");
        slot.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterContentCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error
        Log.d("AdmobGamobMediation", "(Inter)" + slot.adUnitId + " Error " + " " + adError.getMessage());
        slot.interstitialAd = null;
        if (listener != null) listener.onLoadFailed();
        // retriesLeft starts at 10 and is decremented before the test, so at most nine failures
        // schedule a retry. Each retry runs after 30 seconds and once more 30 seconds later.
        if (slot.retryEnabled && --slot.retriesLeft > 0) {
            Timer.schedule(new InterRetryTask(this), 30, 30, 1);
        }
    }
}
