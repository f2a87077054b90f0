package ads.mediation;

import h.b.a.w.n0;

public class RewardRetryTask extends n0.a {
    public final RewardLoadCallback loadCallback;

    public RewardRetryTask(RewardLoadCallback parent) {
        loadCallback = parent;
    }

    @Override
    public void run() {
        loadCallback.slot.mediator().activity.runOnUiThread(new RewardRetryRunnable(this));
    }
}
