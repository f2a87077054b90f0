/*
 * Receives the result of one rewarded load for a GamobRewardSlot. On success it writes the ad into
 * rewardedAd2 and attaches a GamobRewardContentCallback. On failure it clears rewardedAd2, lets
 * the failover listener advance and may schedule a GamobRewardRetryTask.
 */
package ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.badlogic.gdx.utils.Timer;

public class GamobRewardLoadCallback extends RewardedAdLoadCallback {
    public final AdMediator.GamobRewardSlot slot;
    public final AdMediator.FailoverListener listener;

    public GamobRewardLoadCallback(AdMediator.GamobRewardSlot _slot, AdMediator.FailoverListener _listener) {
        slot = _slot;
        listener = _listener;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Log.d("AdmobGamobMediation", "(GamobRewarded)" + slot.adUnitId + " loaded");
        slot.rewardedAd2 = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new GamobRewardContentCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error
        Log.d("AdmobGamobMediation", "(GamobRewarded)" + slot.adUnitId + " Error " + adError.getMessage());
        slot.rewardedAd2 = null;
        if (listener != null) listener.onLoadFailed();
        // Retries depend on the slot's own retryEnabled2 and retriesLeft2, not on the inherited
        // retryEnabled and retriesLeft. Since retriesLeft2 starts at 10, at most nine failures
        // schedule a retry.
        if (slot.retryEnabled2 && --slot.retriesLeft2 > 0) {
            Timer.schedule(new GamobRewardRetryTask(this), 30, 30, 1);
        }
    }
}
