/*
 * Runnable that passes the controller's context and its stored string to a.meta with selector 222
 * and forwards any non-empty byte result to a new g.a instance. Otherwise it sets the static d.h
 * to false.
 */
package com.welvarix.ssdk.ces;

import android.util.Log;

import java.util.Calendar;

public class c implements Runnable {
    public final String content;
    public final d controller;

    public c( d ctrl, String s) {
        this.controller = ctrl;
        this.content = s;

    }

    @Override
    public void run() {
        try {
            long startTime;
            long endTime;
            // Both times stay 0 unless logTiming is set, so the elapsed time is measured and
            // logged only with that flag on.
            startTime = 0L;
            if (controller.logTiming) {
                startTime = Calendar.getInstance().getTimeInMillis();
            }

            byte[] report = (byte[]) a.meta(222, controller.context, this.content);
            endTime = 0L;
            if (controller.logTiming) {
                endTime = Calendar.getInstance().getTimeInMillis();
            }

            if (controller.logTiming) {
                Log.d("CZL_Efficient", "[Efficient] report : " + (endTime - startTime));
            }

            // A null or zero-length result takes the else branch; any Throwable in the whole run
            // is caught and ignored.
            if (report != null && report.length > 0) {
                (new com.welvarix.ssdk.ces.g.a(controller.context, null)).a(1, 2, report);
            } else {
                d.h = false;
            }
        } catch (Throwable ignored) {
        }

    }
}
