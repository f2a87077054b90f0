/*
 * Runs the launcher for five seconds of looper time, in 50 steps of 100 ms, and prints
 * Robolectric's log to standard output so the startup can be watched.
 */
package com.melrora;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: AndroidLauncher under Robolectric, the host, kept running a few seconds with its
 * looper idling, its log printed. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        for (int i = 0; i < 50; i++) {
            // idleFor moves the simulated clock, so the run finishes without waiting five real
            // seconds.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }
}
