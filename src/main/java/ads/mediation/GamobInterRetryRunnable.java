/*
 * Posted to the UI thread by GamobInterRetryTask; reloads the slot with its original failover
 * listener.
 */
package ads.mediation;

public class GamobInterRetryRunnable implements Runnable {
    public final GamobInterRetryTask retryTask;
    public GamobInterRetryRunnable(GamobInterRetryTask parent) {
        retryTask = parent;
    }
    @Override
    public void run() {
        retryTask.loadCallback.slot.loadAd(retryTask.loadCallback.listener);
    }
}
