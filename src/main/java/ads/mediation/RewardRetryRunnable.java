/*
 * Posted to the UI thread by RewardRetryTask; reloads the slot with its original listener.
 */
package ads.mediation;

public class RewardRetryRunnable implements Runnable {
    public final RewardRetryTask retryTask;
    public RewardRetryRunnable(RewardRetryTask parent) {
        retryTask = parent;
    }

    @Override
    public void run() {
        retryTask.loadCallback.slot.loadAd(retryTask.loadCallback.listener);
    }
}
