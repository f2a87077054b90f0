/*
 * Handles full-screen events of an AdMob rewarded ad. Showing clears the slot's rewardedAd so the
 * same ad is not offered twice. Dismissal reports false through the mediator's rewardCallback
 * unless a reward already consumed it, then reloads the slot.
 */
package ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardContentCallback extends FullScreenContentCallback {
    public final RewardLoadCallback loadCallback;

    public RewardContentCallback(RewardLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdmobGamobMediation", "(Rewarded)" + loadCallback.slot.adUnitId + " onAdDismissedFullScreenContent");
        // The callback is still set only when onUserEarnedReward never fired, so false here means
        // the ad closed without a reward.
        AdNetworkAdapter.AdResultCallback callback = loadCallback.slot.mediator().rewardCallback;
        if (callback != null) {
            callback.onResult(false, false);
            loadCallback.slot.mediator().rewardCallback = null;
        }

        // The reload uses the original failover listener, which can advance rewardIndex if this
        // load fails.
        loadCallback.slot.loadAd(loadCallback.listener);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdmobGamobMediation","(Rewarded)"+loadCallback.slot.adUnitId+" onAdFailedToShowFullScreenContent");
        // The ad that failed is dropped. As on dismissal, a pending callback gets false and the
        // slot reloads.
        loadCallback.slot.rewardedAd = null;
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AdmobGamobMediation","(Rewarded)"+loadCallback.slot.adUnitId+" onAdShowedFullScreenContent");
        loadCallback.slot.rewardedAd = null;
    }
}
