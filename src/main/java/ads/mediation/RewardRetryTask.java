/*
 * Fired by the libGDX Timer; posts the reload to the activity's UI thread through
 * RewardRetryRunnable.
 */
package ads.mediation;

import com.badlogic.gdx.utils.Timer;

public class RewardRetryTask extends Timer.Task {
    public final RewardLoadCallback loadCallback;

    public RewardRetryTask(RewardLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void run() {
        loadCallback.slot.mediator().activity.runOnUiThread(new RewardRetryRunnable(this));
    }
}
