// Stand-in for the libGDX Timer: tasks are posted on the main looper, so its clock drives them.
package h.b.a.w;

import android.os.Handler;
import android.os.Looper;

public class n0 {
    /** A task the timer runs. */
    public abstract static class a implements Runnable {
    }

    /** Runs the task after delaySeconds, then repeatCount more times every intervalSeconds. */
    public static void d(final a task, float delaySeconds, final float intervalSeconds, final int repeatCount) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            private int left = repeatCount;

            @Override
            public void run() {
                task.run();
                if (left-- > 0) handler.postDelayed(this, (long) (intervalSeconds * 1000));
            }
        }, (long) (delaySeconds * 1000));
    }
}
