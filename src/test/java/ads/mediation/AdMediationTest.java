/*
 * Launches the activity under Robolectric, optionally with remote values, and checks the ad
 * mediator. It covers which ad unit ids are picked, how banners, interstitials and rewarded ads
 * load, show and reload, how failures move on to the next slot, and how each callback is answered.
 * Remote values are written as KEY=value lines to the file named by
 * FirebaseRemoteConfig.SERVER_FILE before launch. A second of looper idling lets loads and
 * callbacks complete.
 */
package ads.mediation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melrora.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.bridge.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {
    /**
     * Prefix of the default ad unit ids the assertions expect.
     */
    private static final String ID = "ca-app-pub-XXXXXXXXXXXXXXXX/";
    private AndroidLauncher launcher;

    private AppSettings launch() {
        return launch("");
    }

    /** Launches with the given remote values ("KEY=value" lines) on the remote config's server. */
    private AppSettings launch(String server) {
        try {
            // An empty server string writes nothing, so the launch runs with defaults.
            if (!server.isEmpty()) Files.writeString(RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve(FirebaseRemoteConfig.SERVER_FILE), server);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        idle();
        // The launcher stays in a field so tests can reach its helper and layout.
        return launcher.gameBridge;
    }

    private static void idle() {
        // One second of looper time lets pending loads and posted callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Clicks the first view in the newest dialog whose text matches, then idles so the
        // dismissal and its callbacks run; get(0) fails if nothing matches.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    @Test
    public void defaultIdsLoadAfterRemoteConfig() {
        AppSettings bridge = launch();
        // With no remote values, the interstitial ids are the high default then the normal one.
        assertArrayEquals(new String[] {ID + "FULLSCREEN_HIGH_ID", ID + "FULLSCREEN_ID"}, AdMediator.interIds);
        assertTrue(bridge.isAdReady());
        assertTrue(bridge.isRewardedAdReady());
        // The bridge should report state 3 here, the same value it returns after an interstitial
        // closes.
        assertEquals(3, bridge.getAdState());
    }

    @Test
    public void showAdOpensInterstitialAndSameSlotReloadsAfterClose() throws InterruptedException {
        AppSettings bridge = launch();
        // showAd() is called twice from a separate thread; join then idle lets the posted work
        // reach the main looper.
        Thread game = new Thread(() -> { bridge.showAd(); bridge.showAd(); });
        game.start();
        game.join();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, bridge.getAdState());
        click("Close");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Closing should reload the same first slot rather than move on, and the state returns to
        // 3.
        assertTrue(launcher.gameHelper.mediator.interstitials[0].isLoaded());
        assertEquals(3, bridge.getAdState());
    }

    @Test
    public void bannerLoadsIntoGameLayoutAndFollowsLastVisibility() {
        AppSettings bridge = launch();
        AdMediator.BannerSlot slot = launcher.gameHelper.mediator.banners[0];
        assertTrue(slot.isLoaded());
        assertEquals(launcher.gameLayout, slot.layout.getParent());
        // The banner is loaded and attached but hidden. Each setBannerVisible() call takes effect
        // after an idle, and the last call wins.
        assertEquals(View.GONE, slot.adView.getVisibility());
        bridge.setBannerVisible(true);
        idle();
        assertEquals(View.VISIBLE, slot.adView.getVisibility());
        bridge.setBannerVisible(false);
        idle();
        assertEquals(View.GONE, slot.adView.getVisibility());
    }

    @Test
    public void malformedFirstIdFailsOverToTheNextAndDropsTheFailedBanner() {
        // These values make the first slot of each kind fail. Each kind should move on to index 1,
        // and the failed banner's layout should be detached.
        AppSettings bridge = launch("ADMOB_BANNER_IDS=bad id,ca-app-pub-1/2\nADMOB_FULLSCREEN_HIGH_IDS=ca-app-pub-1\n"
                + "ADMOB_VIDEO_HIGH_IDS=x\nGAMOB_VIDEO_HIGH_IDS=/1/video\n");
        AdMediator m = launcher.gameHelper.mediator;
        assertEquals(1, m.bannerIndex);
        assertNull(m.banners[0].layout.getParent());
        assertEquals(launcher.gameLayout, m.banners[1].layout.getParent());
        assertTrue(m.banners[1].isLoaded());
        assertEquals(1, m.interIndex);
        assertTrue(bridge.isAdReady());
        assertEquals(1, m.rewardIndex);
        // A GAMOB video id was configured, so the second reward slot should be of that kind.
        assertTrue(m.rewards[1] instanceof AdMediator.GamobRewardSlot);
        assertTrue(bridge.isRewardedAdReady());
    }

    @Test
    public void rewardedAdReportsTrueOnceWhenEarnedAndFalseOnceWhenClosedEarly() {
        launch();
        AdMediator m = launcher.gameHelper.mediator;
        List<Boolean> results = new ArrayList<>();
        // Get reward should report true once. A second show closed early with Close should report
        // false, and the list shows that neither callback fired twice.
        m.showReward((success, extra) -> results.add(success));
        idle();
        click("Get reward");
        assertEquals(Arrays.asList(true), results);
        m.showReward((success, extra) -> results.add(success));
        click("Close");
        assertEquals(Arrays.asList(true, false), results);
    }

    @Test
    public void slotsThatLostTheirAdAnswerTheirOwnCallerFalse() {
        launch("GAMOB_VIDEO_HIGH_IDS=/1/video\n");
        AdMediator m = launcher.gameHelper.mediator;
        List<String> results = new ArrayList<>();
        m.showReward((success, extra) -> results.add("shown " + success));
        // Both direct slot calls should answer false at once, each to its own callback. The shown
        // ad answers true only when Get reward is clicked.
        m.rewards[1].showAd((success, extra) -> results.add("gamob " + success));
        m.rewards[2].showAd((success, extra) -> results.add("admob " + success));
        click("Get reward");
        assertEquals(Arrays.asList("gamob false", "admob false", "shown true"), results);
    }

    @Test
    public void rewardedAdsThatFailToShowAnswerFalseAndReload() {
        launch("GAMOB_VIDEO_HIGH_IDS=/1/video\n");
        AdMediator m = launcher.gameHelper.mediator;
        AdMediator.GamobRewardSlot gamob = (AdMediator.GamobRewardSlot) m.rewards[1];
        // Loads the GAMOB slot explicitly before both ads are captured, so a later reload shows up
        // as a new object.
        gamob.loadAd(null);
        idle();
        RewardedAd admobAd = m.rewards[0].rewardedAd, gamobAd = gamob.rewardedAd2;
        List<Boolean> results = new ArrayList<>();
        m.rewardCallback = (success, extra) -> results.add(success);
        // Calls the show-failure callbacks directly, wrapping each slot's load callback. The
        // reward callback is set before each one, since each failure is expected to answer and
        // clear it.
        new RewardContentCallback(new RewardLoadCallback(m.rewards[0], null)).onAdFailedToShowFullScreenContent(null);
        m.rewardCallback = (success, extra) -> results.add(success);
        new GamobRewardContentCallback(new GamobRewardLoadCallback(gamob, null)).onAdFailedToShowFullScreenContent(null);
        idle();
        assertEquals(Arrays.asList(false, false), results);
        assertNull(m.rewardCallback);
        // New ad objects show that each failed slot loaded again.
        assertTrue(m.rewards[0].isLoaded() && admobAd != m.rewards[0].rewardedAd);
        assertTrue(gamob.isLoaded() && gamobAd != gamob.rewardedAd2);
    }

    @Test
    public void configuredIdsPickByWeekFromCommaListsAndSkipEmptyPicks() {
        // Comma lists in which one pick is empty; the normal default id always ends the list.
        launch("ADMOB_FULLSCREEN_HIGH_IDS=a,,c\nGAMOB_FULLSCREEN_HIGH_IDS=/g1,/g2\n");
        AdMediator m = launcher.gameHelper.mediator;
        m.weekOfYear = 4; // 4 / NUMWEEK 2 = 2: the third of three, the first of two
        m.loadFullscreenIds();
        assertArrayEquals(new String[] {"c", "/g1", ID + "FULLSCREEN_ID"}, AdMediator.interIds);
        m.weekOfYear = 2; // the empty second pick is skipped
        m.loadFullscreenIds();
        assertArrayEquals(new String[] {"/g2", ID + "FULLSCREEN_ID"}, AdMediator.interIds);
    }

    @Test
    public void requestRatingOpensStorePageOrReportsFalse() {
        AppSettings bridge = launch();
        List<Boolean> results = new ArrayList<>();
        // The first call should start a store page view. checkActivities(true) makes an unresolved
        // start fail, so the second call should report false.
        bridge.requestRating(results::add);
        assertEquals("market://details?id=com.raider.spaceshooter",
                shadowOf(launcher).getNextStartedActivity().getDataString());
        shadowOf(launcher.getApplication()).checkActivities(true);
        bridge.requestRating(results::add);
        assertEquals(Arrays.asList(true, false), results);
    }
}
