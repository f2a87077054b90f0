/*
 * Tests the game bridge that the launcher exposes: remote values read from a fetched properties
 * file or taken from defaults, analytics events as they appear in the log under
 * FirebaseAnalytics.TAG, the store intent, and the rating callback. launch builds and resumes the
 * activity, runs its pending main-looper work and clears the log, so each test sees only the lines
 * its own calls produce.
 */
package com.melrora;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ads.bridge.AppSettings;
import ads.mediation.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class LauncherServicesTest {
    private AndroidLauncher launcher;

    private AppSettings launch() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // Runs work the launcher posted while starting, so that work cannot add log lines after
        // the log is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
        return launcher.gameBridge;
    }

    private static List<String> events() {
        // Keeps only the message text, in the order it was logged.
        return ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void remoteValuesComeFromTheFetchedFile() throws Exception {
        // Written before launch, so the launcher finds it in the app's files directory; it holds a
        // number, a string, an empty value and a value that is not a number.
        Files.writeString(RuntimeEnvironment.getApplication().getFileStreamPath("remote_config.properties").toPath(),
                "LevelShowRating=9\nNAME=zed\nNUMWEEK=\nWORD=abc\n");
        AppSettings bridge = launch();
        assertEquals("zed", bridge.getRemoteString("NAME", "x"));
        assertEquals(9, bridge.getRemoteInt("LevelShowRating", 0));
        // An empty value or a value that is not a number gives the caller's default, 4 and 3 here.
        assertEquals(4, bridge.getRemoteInt("NUMWEEK", 4));
        assertEquals(3, bridge.getRemoteInt("WORD", 3));
    }

    @Test
    public void defaultsStandWhenNothingWasFetched() {
        AppSettings bridge = launch();
        // With no file, LevelShowRating is 7, the level that the result screen's rating test
        // relies on.
        assertEquals(7, bridge.getRemoteInt("LevelShowRating", 0));
        assertEquals("x", bridge.getRemoteString("NAME", "x"));
        assertNotNull(launcher.gameHelper);
    }

    /**
     * The log calls that are checked both with analytics present and with it set to null.
     */
    private static void logGuarded(AppSettings bridge) {
        bridge.logLevelEvent("win", 1, 2, 3);
        bridge.logLevelResult("lose", 1, 2, 3);
        bridge.logEvent("e");
        bridge.trackEvent("t");
        bridge.logPlaneEvent("plane", 4, 5);
        bridge.logHitEvent("hit", 8, "good");
        bridge.logGameStart(9);
        bridge.logNotification(10, 11);
    }

    @Test
    public void logCallsLogTheirEventsWithTheirParameters() {
        AppSettings bridge = launch();
        logGuarded(bridge);
        bridge.logShooterEvent("boss", 1, 2, 3, 4, 5, true);
        bridge.logRating(6, 7);
        // Parameters appear sorted by name, not in argument order; logLevelEvent also logs a
        // second event that joins its name and three numbers with underscores.
        assertEquals(Arrays.asList("win difficult=2 level=3 mode=1", "win_1_2_3", "lose difficult=2 level=3 mode=1",
                "e", "t", "plane level=5 planeid=4", "hit evaluate=good hitCount=8", "GameStart serverVersion=9",
                "Notifiation dailyNotificationCount=11 notifyId=10",
                "boss difficult=2 isBoss=true level=3 mode=1 parentModel=4 shooterModel=5",
                "Rating rateFromLevel=7 rateid=6"), events());
    }

    @Test
    public void guardedLogCallsEndQuietlyWithoutAnalytics() {
        AppSettings bridge = launch();
        // With analytics null, the calls must return without throwing; reaching the end is the
        // whole check.
        launcher.analytics = null;
        logGuarded(bridge);
    }

    @Test
    public void openStoreStartsTheMarketPage() {
        // openStore starts an ACTION_VIEW activity on the market details page for the package id.
        launch().openStore();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.raider.spaceshooter", started.getDataString());
    }

    @Test
    public void ratingCallsBackOnlyOnceAdsManagerExists() {
        AppSettings bridge = launch();
        List<Boolean> results = new ArrayList<>();
        AdsManager helper = launcher.gameHelper;
        // Without gameHelper the callback is never called; once gameHelper is restored, the
        // callback receives true.
        launcher.gameHelper = null;
        bridge.requestRating(results::add);
        assertTrue(results.isEmpty());
        launcher.gameHelper = helper;
        bridge.requestRating(results::add);
        assertEquals(Arrays.asList(true), results);
    }
}
