/*
 * Tests the reward handling that runs on the game's frames. A test sets rewardType, flags and
 * pendingCount in ProgressState, then advances the main looper so that a frame picks them up. It
 * then checks the granted items, the saved record, and the toasts, popups or dialog on the top
 * layer. The idling, clicking and counting helpers come from ResultScreenTest, and showMessages is
 * turned on before each test unless the test turns it off.
 */
package app.evaluation;

import static app.evaluation.ResultScreenTest.*;
import static org.junit.Assert.*;

import ads.game.GameConfig;
import app.data.MessageUtil;
import app.data.PlayerData;
import app.evaluation.play.GameSession;
import app.evaluation.play.NetworkClient;
import com.melrora.AndroidLauncher;
import game.progress.EventBus;
import game.progress.ProgressState;
import game.progress.SaveManager;
import game.progress.UiLayer;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reward state: payment results handled on the game's tick, and the advanced feature. */
@RunWith(RobolectricTestRunner.class)
public class RewardStateTest {
    /**
     * The toast text expected for a failed payment, counted on the top layer.
     */
    static final String FAILED = "Payment failure！";

    @Before
    public void start() {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        for (UiLayer l : UiLayer.values()) EventBus.clear(l);
        ProgressState.showMessages = true;
    }

    @Test
    public void paymentSuccessGrantsSavesAndToastsOnce() {
        // Reward type 5 with one pending payment grants 10000 gems and 2 bonus points and shows
        // exactly one toast.
        ProgressState.rewardType = 5;
        int gems = PlayerData.getGems(), points = ProgressState.bonusPoints;
        ProgressState.pendingCount = 1;
        idle(20);
        assertEquals(gems + 10000, PlayerData.getGems());
        assertEquals(points + 2, ProgressState.bonusPoints);
        assertEquals(1, count(top(), " Get Gems X10000"));
        // The gems come back from the record, so they were saved, and later frames neither grant
        // nor toast a second time.
        PlayerData.addGems(-10000);
        SaveManager.loadRecord(0, null);
        idle(100);
        assertEquals(gems + 10000, PlayerData.getGems());
        assertEquals(1, count(top(), " Get Gems X10000"));
    }

    @Test
    public void luxuryBundleKeepsLivesDuringARunAndAddsOneAfterIt() {
        ProgressState.rewardType = 13;
        ProgressState.isLuxuryBundle = true;
        PlayerData.setLives(3);
        // The same bundle arrives twice, once during a run and once after it; the lives go from 3
        // to 4 in all, so only the delivery after the run adds one.
        for (boolean over : new boolean[] {false, true}) {
            GameSession.gameOver = over;
            ProgressState.pendingCount = 1;
            idle(20);
        }
        // Reset before the asserts, so a failing check cannot leave the flag on for other tests.
        ProgressState.isLuxuryBundle = false;
        assertEquals(4, PlayerData.getLives());
        assertTrue(ProgressState.isReady);
    }

    @Test
    public void paymentFailureTakesItsTypesPathWithOneToast() throws InterruptedException {
        // One frame consumes the failure flag and leaves a single toast as the only child of top.
        ProgressState.paymentFailed = true;
        ProgressState.rewardType = 13;
        ProgressState.pendingCount = 0;
        idle(20);
        assertFalse(ProgressState.paymentFailed);
        assertEquals(1, count(top(), FAILED));
        assertEquals(1, top().getChildren().size);

        // With no failure flag and nothing pending, type 13 opens popup 4 and shows the failure
        // toast again.
        ProgressState.pendingCount = 0;
        idle(20);
        assertTrue(children(top()).stream().anyMatch(p -> p instanceof PopupManager && ((PopupManager) p).id == 4));
        assertEquals(2, count(top(), FAILED));

        // In mission mode during a run, type 12 sends GameConfig.createReport(true) through the
        // NetworkClient; the instance is cleared afterwards so it does not leak into other tests.
        new NetworkClient();
        GameSession.gameOver = false;
        ProgressState.missionMode = true;
        ProgressState.rewardType = 12;
        ProgressState.pendingCount = 0;
        idle(20);
        assertEquals(GameConfig.createReport(true), NetworkClient.instance.getLastReport());
        NetworkClient.instance = null;
        // The toasts leave after two seconds of the Timer's own clock, the real one.
        for (int i = 0; i < 100 && count(top(), FAILED) > 0; i++) {
            // Up to 100 waits of 50 ms, five seconds of real time, each followed by a looper pass
            // so that the removal of the toasts can run.
            Thread.sleep(50);
            idle(0);
        }
        assertEquals(0, count(top(), FAILED));
    }

    @Test
    public void dialogWithoutMessagesClosesByCountdownOrButton() {
        // Without messages, the reward shows ProgressState.dialogStage alone on top, and 3000 ms
        // of looper time close it.
        ProgressState.showMessages = false;
        ProgressState.rewardType = 5;
        ProgressState.pendingCount = 1;
        idle(20);
        Group dialog = ProgressState.dialogStage;
        assertSame(top(), dialog.getParent());
        assertEquals(1, top().getChildren().size);
        idle(3000);
        assertNull(dialog.getParent());

        ProgressState.pendingCount = 1;
        idle(20);
        dialog = ProgressState.dialogStage;
        // Pressing child 1 of the dialog closes it at once.
        click(dialog.getChildren().get(1));
        assertNull(dialog.getParent());
    }

    @Test
    public void advancedFeatureByScreenMode() {
        // In mode 1 the advanced feature is refused with the toast checked below.
        GameConfig.mode = 1;
        ProgressState.openAdvancedFeature();
        assertEquals("尚未开启高级功能！", MessageUtil.getLastToast());
        // Starting level 2 sets mode 2, in which the feature adds a label to the stage screen.
        LevelLoader.start(2);
        assertEquals(2, GameConfig.mode);
        ProgressState.openAdvancedFeature();
        assertNotNull(StageScreen.instance.featureLabel);
        // Mode 8 leaves for the home screen and clears StageScreen.instance.
        GameConfig.mode = 8;
        ProgressState.openAdvancedFeature();
        assertTrue(ScreenRouter.current.getScreen() instanceof HomeScreen);
        assertNull(StageScreen.instance);
    }
}
