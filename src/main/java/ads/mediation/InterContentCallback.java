/*
 * Handles full-screen events of an AdMob interstitial. Showing clears the slot's interstitialAd so
 * showInterstitial skips it, and dismissal or a failed show reloads the same slot. The reload uses
 * the original listener, so a failure there can move the mediator's chain forward.
 */
package ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterContentCallback extends FullScreenContentCallback {
    public final InterLoadCallback loadCallback;

    public InterContentCallback(InterLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdmobGamobMediation", "(Inter)" + loadCallback.slot.adUnitId + " onAdDismissedFullScreenContent");
        loadCallback.slot.loadAd(loadCallback.listener);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdmobGamobMediation", "(Inter)" + loadCallback.slot.adUnitId + " onAdFailedToShowFullScreenContent");
        // The failed ad is dropped so isLoaded stays false until the reload succeeds.
        loadCallback.slot.interstitialAd = null;
        loadCallback.slot.loadAd(loadCallback.listener);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AdmobGamobMediation", "(Inter)" + loadCallback.slot.adUnitId + " onAdShowedFullScreenContent");
        loadCallback.slot.interstitialAd = null;
    }
}
