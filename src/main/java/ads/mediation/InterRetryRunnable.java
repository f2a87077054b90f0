/*
 * Posted to the UI thread by InterRetryTask; reloads the slot with its original listener.
 */
package ads.mediation;

public class InterRetryRunnable implements Runnable {
    public final InterRetryTask retryTask;
    public InterRetryRunnable(InterRetryTask parent) {
        retryTask = parent;
    }

    @Override
    public void run() {
        retryTask.loadCallback.slot.loadAd(retryTask.loadCallback.listener);
    }
}
