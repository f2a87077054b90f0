/*
 * Fired by the libGDX Timer; forwards the reload to the activity's UI thread through
 * GamobRewardRetryRunnable instead of loading from the timer's thread.
 */
package ads.mediation;

import com.badlogic.gdx.utils.Timer;

public class GamobRewardRetryTask extends Timer.Task {
    public final GamobRewardLoadCallback loadCallback;

    public GamobRewardRetryTask(GamobRewardLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void run() {
        loadCallback.slot.mediator().activity.runOnUiThread(new GamobRewardRetryRunnable(this));
    }

}
