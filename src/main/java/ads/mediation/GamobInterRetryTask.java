/*
 * Fired by the libGDX Timer; forwards the reload to the activity's UI thread through
 * GamobInterRetryRunnable instead of loading from the timer's thread.
 */
package ads.mediation;

import com.badlogic.gdx.utils.Timer;

public class GamobInterRetryTask extends Timer.Task {
    public final GamobInterLoadCallback loadCallback;

    public GamobInterRetryTask( GamobInterLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void run() {
        loadCallback.slot.mediator().activity.runOnUiThread(new GamobInterRetryRunnable(this));
    }
}
