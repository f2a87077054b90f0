/*
 * Posted to the UI thread by GamobRewardRetryTask; reloads the slot with its original failover
 * listener.
 */
package ads.mediation;

public class GamobRewardRetryRunnable implements Runnable {
    public final GamobRewardRetryTask retryTask;
    public GamobRewardRetryRunnable(GamobRewardRetryTask parent) {
        retryTask = parent;
    }
    @Override
    public void run() {
        retryTask.loadCallback.slot.loadAd(retryTask.loadCallback.listener);
    }
}
