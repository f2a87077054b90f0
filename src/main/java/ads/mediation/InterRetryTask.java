package ads.mediation;

import h.b.a.w.n0;

public class InterRetryTask extends n0.a {
    public final InterLoadCallback loadCallback;

    public InterRetryTask(InterLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void run() {
        // Posts the reload to the activity's UI thread instead of loading here.
        loadCallback.slot.mediator().activity.runOnUiThread(new InterRetryRunnable(this));
    }
}
