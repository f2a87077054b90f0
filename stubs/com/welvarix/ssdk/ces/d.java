// Stand-in for the SDK's report controller (outside code).
package com.welvarix.ssdk.ces;

import android.content.Context;

/**
 * Holds what a report run needs: whether to time it, the context, and the send flag.
 */
public class d {
    /** Whether a report run logs how long building the report took. */
    public boolean logTiming;
    public Context context;
    /** Whether reports are to be sent. */
    public static volatile boolean h;

    public static void a(boolean send) {
        h = send;
    }
}
