package ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class GamobRewardContentCallback extends FullScreenContentCallback {
    public final GamobRewardLoadCallback loadCallback;

    public GamobRewardContentCallback(GamobRewardLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("AdmobGamobMediation", "(GamobRewarded)" + loadCallback.slot.adUnitId + " onAdDismissedFullScreenContent");
        // A callback still pending here means no reward was earned. It reports false once and is
        // cleared, so the caller never gets two results.
        AdNetworkAdapter.AdResultCallback callback = loadCallback.slot.mediator().rewardCallback;
        if (callback != null) {
            callback.onResult(false, false);
            loadCallback.slot.mediator().rewardCallback = null;
        }

        loadCallback.slot.loadAd(loadCallback.listener);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("AdmobGamobMediation", "(GamobRewarded)" + loadCallback.slot.adUnitId + " onAdFailedToShowFullScreenContent");
        // The ad that failed is dropped. As on dismissal, a pending callback gets false and the
        // slot reloads.
        loadCallback.slot.rewardedAd2 = null;
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("AdmobGamobMediation", "(GamobRewarded)" + loadCallback.slot.adUnitId + " onAdShowedFullScreenContent");
        // Clears rewardedAd2, the field GamobRewardSlot.isLoaded checks, so the slot reads as not
        // ready while the ad is up.
        loadCallback.slot.rewardedAd2 = null;
    }
}
