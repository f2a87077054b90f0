/*
 * Receives the result of one AdMob rewarded load for a RewardSlot. Success stores the ad and
 * attaches a RewardContentCallback sharing this slot and listener. Failure clears the ad, calls
 * the failover listener and, for the last slot, schedules a RewardRetryTask.
 */
package ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.badlogic.gdx.utils.Timer;

public class RewardLoadCallback extends RewardedAdLoadCallback {
    public final AdMediator.RewardSlot slot;
    public final AdMediator.FailoverListener listener;

    public RewardLoadCallback(AdMediator.RewardSlot _slot, AdMediator.FailoverListener _listener) {
        slot = _slot;
        listener = _listener;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Log.d("AdmobGamobMediation", "(Rewarded)" + slot.adUnitId + " loaded");
        slot.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new RewardContentCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error
        Log.d("AdmobGamobMediation", "(Rewarded)" + slot.adUnitId + " Error " + adError.getMessage());
        slot.rewardedAd = null;
        if (listener != null) listener.onLoadFailed();
        // At most nine failures schedule a retry, since retriesLeft starts at 10 and is
        // decremented before the test. The timer fires after 30 seconds and once more 30 seconds
        // later.
        if (slot.retryEnabled && --slot.retriesLeft > 0) {
            Timer.schedule(new RewardRetryTask(this), 30, 30, 1);
        }
    }
}
