/*
 * Handles full-screen events of a loaded Ad Manager interstitial. Once it shows, the slot's ad
 * reference is cleared so the mediator no longer reports it as loaded. On dismissal or a failed
 * show, the same slot reloads with the listener from its original load.
 */
package ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class GamobInterContentCallback extends FullScreenContentCallback {
    public final GamobInterLoadCallback loadCallback;

    public GamobInterContentCallback(GamobInterLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("AdmobGamobMediation", "(GamobInter)" + loadCallback.slot.adUnitId + " onAdDismissedFullScreenContent");
        // Reusing the original failover listener means a failed reload can still advance the
        // mediator's interIndex.
        loadCallback.slot.loadAd(loadCallback.listener);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("AdmobGamobMediation", "(GamobInter)" + loadCallback.slot.adUnitId + " onAdFailedToShowFullScreenContent");
        // Dropping the ad before reloading keeps isLoaded false until a new ad arrives.
        loadCallback.slot.adManagerInterstitial = null;
        loadCallback.slot.loadAd(loadCallback.listener);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("AdmobGamobMediation", "(GamobInter)" + loadCallback.slot.adUnitId + " onAdShowedFullScreenContent");
        loadCallback.slot.adManagerInterstitial = null;
    }
}
