package com.welvarix.ssdk.ces;

import android.util.Log;

import java.util.Calendar;

public class c implements Runnable {
    public final String a_4;
    public final d b;

    public c( d ctrl, String s) {
        this.b = ctrl;
        this.a_4 = s;

    }

    @Override
    public void run() {
        try {
            long startTime;
            long endTime;
            startTime = 0L;
            if (b.a_4) {
                startTime = Calendar.getInstance().getTimeInMillis();
            }

            byte[] report = (byte[]) a.meta(222, b.b_3, this.a_4);
            endTime = 0L;
            if (b.a_4) {
                endTime = Calendar.getInstance().getTimeInMillis();
            }

            if (b.a_4) {
                Log.d("CZL_Efficient", "[Efficient] report : " + (endTime - startTime));
            }

            // A null or empty report skips sending and sets d.h to false. Any Throwable ends the
            // run silently.
            if (report != null && report.length > 0) {
                (new com.welvarix.ssdk.ces.g.a(b.b_3, null)).a(1, 2, report);
            } else {
                d.h = false;
            }
        } catch (Throwable ignored) {
        }

    }
}
