package ads.mediation;

import h.b.a.w.n0;

public class GamobInterRetryTask extends n0.a {
    public final GamobInterLoadCallback loadCallback;

    public GamobInterRetryTask( GamobInterLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void run() {
        // Posts the reload to the activity's UI thread instead of loading here.
        loadCallback.slot.mediator().activity.runOnUiThread(new GamobInterRetryRunnable(this));
    }
}
