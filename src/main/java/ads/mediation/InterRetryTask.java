/*
 * Fired by the libGDX Timer; posts the reload to the activity's UI thread through
 * InterRetryRunnable.
 */
package ads.mediation;

import com.badlogic.gdx.utils.Timer;

public class InterRetryTask extends Timer.Task {
    public final InterLoadCallback loadCallback;

    public InterRetryTask(InterLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void run() {
        loadCallback.slot.mediator().activity.runOnUiThread(new InterRetryRunnable(this));
    }
}
