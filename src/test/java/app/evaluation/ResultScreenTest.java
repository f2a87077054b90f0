/*
 * Drives the result screen under Robolectric on a launcher activity that is built anew for each
 * test. Each test sets PlayerData and other static state, opens an EvaluationScreen through
 * ScreenRouter, and advances the main looper with idle. It then checks coins, best scores, the
 * saved record and the actors on the UI layers. Buttons are found as children of contentGroup that
 * carry listeners, and they are pressed by calling ClickListener.clicked directly. Static state
 * outlives each test, so the @Before method resets the layers and the values the screen reacts to.
 */
package app.evaluation;

import static org.junit.Assert.*;

import ads.bridge.AppSettings;
import ads.game.GameConfig;
import app.data.Achievements;
import app.data.PlayerData;
import app.data.Texts;
import app.evaluation.play.GameSession;
import app.evaluation.play.NetworkClient;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melrora.AndroidLauncher;
import game.progress.EventBus;
import game.progress.ProgressState;
import game.progress.SaveManager;
import game.progress.UiLayer;
import h.app.engine.core.Assets;
import h.app.engine.core.BaseScreen;
import h.app.engine.widget.SpriteButton;
import h.app.game.data.Missions;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The result screen, opened on the game started from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    @Before
    public void start() {
        // Setting up the launcher activity has to come first, because the next steps already use
        // Gdx.app and the event layers.
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        // The UI layers are static and survive between tests, so popups or toasts left by an
        // earlier test would spoil the counts.
        for (UiLayer l : UiLayer.values()) EventBus.clear(l);
        // Marks the rating as already given, so the rating dialog cannot appear and change what
        // top() holds; only the rating test turns this back.
        Gdx.app.getPreferences("GPlayData").putBoolean("alreadyRating", true);
        // Starts every test at level 1, so the dialogs, unlocks and screen choices that depend on
        // the level don't carry over from an earlier test.
        PlayerData.setLevel(1);
    }

    static void idle(long ms) {
        // Advances the main looper's simulated clock by ms and runs every task that falls due, so
        // frames posted on that looper run without real waiting; with 16 ms frames, idle(500)
        // covers about 31 of them.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static void click(Actor actor) {
        // Calls clicked on each ClickListener at once, with a fresh event at 0,0, and skips hit
        // tests and touch down and up; the actor reacts even if it is hidden or covered, and other
        // kinds of listener are ignored.
        for (EventListener l : actor.getListeners().toArray(EventListener.class))
            if (l instanceof ClickListener) ((ClickListener) l).clicked(new InputEvent(), 0, 0);
    }

    /** SpriteButtons under actor showing text. */
    static int count(Actor actor, String text) {
        // The actor counts itself when it is a SpriteButton with the same text, then adds the
        // matches of all its descendants if it is a Group; for a dialog holding one such button,
        // count(dialog) is 1.
        int n = actor instanceof SpriteButton && text.equals(((SpriteButton) actor).getText()) ? 1 : 0;
        if (actor instanceof Group) for (Actor c : ((Group) actor).getChildren()) n += count(c, text);
        return n;
    }

    static Group top() {
        return EventBus.layer(UiLayer.top);
    }

    static List<Actor> children(Group group) {
        // Copies the children into a new array, so a stream over the list is not disturbed when a
        // click adds or removes children.
        return Arrays.asList(group.getChildren().toArray(Actor.class));
    }

    static EvaluationScreen open(boolean fromGame) {
        EvaluationScreen s = new EvaluationScreen(fromGame);
        // Shows the screen through the router just as the game would, so whatever the screen does
        // on show (paying, saving, dialogs) happens before the asserts.
        ScreenRouter.current.show(s);
        return s;
    }

    static List<Actor> buttons(EvaluationScreen s) {
        // Any child of contentGroup that has a listener counts as a button, kept in child order,
        // so get(n) and press(n) depend on the order in which the screen adds them.
        return children(s.contentGroup).stream().filter(c -> !c.getListeners().isEmpty()).toList();
    }

    @Test
    public void stageResultFromGameStoresRecordPaysSavesAndCountsUp() {
        PlayerData.setScore(2350);
        PlayerData.setStage(3);
        // A score of 2350 in stage 3 beats the best of 1000 stored under index 2; the asserts show
        // that stage 3 files its best under that index.
        PlayerData.setBestScore(2, 1000);
        PlayerData.setCoinBonus(50);
        PlayerData.setStageCoins(3, 10);
        int coins = PlayerData.getCoins();
        EvaluationScreen s = open(true);
        assertEquals(2350, PlayerData.getBestScore(2));
        // With these inputs the game pays 44 coins.
        assertEquals(coins + 44, PlayerData.getCoins());
        // Taking the coins away and loading slot 0 must bring them back, which proves the screen
        // saved after paying.
        PlayerData.addCoins(-44);
        SaveManager.loadRecord(0, null);
        assertEquals(coins + 44, PlayerData.getCoins());
        // The label counts up: after 500 ms it lies strictly between 0 and 44, and after 2000 ms
        // in all it shows the full 44.
        idle(500);
        int shown = Integer.parseInt(s.scoreLabel.getText());
        assertTrue(shown > 0 && shown < 44);
        idle(1500);
        assertEquals("44", s.scoreLabel.getText());
        assertEquals(4, buttons(s).size());
    }

    @Test
    public void resultNotFromGameEndlessAndUnlock() {
        PlayerData.setScore(2350);
        PlayerData.setStage(3);
        PlayerData.setStageCoins(3, 10);
        PlayerData.setCoinBonus(0);
        int coins = PlayerData.getCoins();
        // Opened without a game, the screen shows the payout (33 here, with no coin bonus) but
        // adds no coins.
        EvaluationScreen s = open(false);
        idle(20);
        assertEquals("33", s.scoreLabel.getText());
        assertEquals(coins, PlayerData.getCoins());

        // Creating a NetworkClient sets NetworkClient.instance for this step; it is cleared again
        // once the screen has opened, so it does not carry into later steps.
        new NetworkClient();
        PlayerData.setScore(25500);
        PlayerData.setCoinBonus(20);
        PlayerData.setBestEndlessScore(25000);
        s = open(true);
        NetworkClient.instance = null;
        // A score of 25500 beats the endless best of 25000, so the screen pays 30 coins, stores
        // the new best, completes only the missions of type 5 and shows two buttons.
        assertEquals(coins + 30, PlayerData.getCoins());
        assertEquals(25500, PlayerData.getBestEndlessScore());
        for (Missions.Mission m : Missions.list) assertEquals(m.getType() == 5, m.isComplete());
        assertEquals(2, buttons(s).size());

        PlayerData.setLevel(10);
        PlayerData.setStage(5);
        PlayerData.setScore(3000);
        // At level 10 with stage 5 and a score of 3000, the router shows a ProgressScreen instead,
        // and no coins are paid.
        open(true);
        assertTrue(ScreenRouter.current.getScreen() instanceof ProgressScreen);
        assertEquals(coins + 30, PlayerData.getCoins());
        // Locking plane 1 and then reloading slot 0 reveals what that step saved: plane 1 unlocked
        // and progress back at NONE.
        PlayerData.setPlaneLocked(1, true);
        SaveManager.loadRecord(0, null);
        assertFalse(PlayerData.isPlaneLocked(1));
        assertEquals(ProgressStatus.NONE, PlayerData.getProgress());
        // With a score of 4000 the same setup reaches the result screen and pays 48 more coins, 78
        // in all.
        PlayerData.setScore(4000);
        open(true);
        assertTrue(ScreenRouter.current.getScreen() instanceof EvaluationScreen);
        assertEquals(coins + 78, PlayerData.getCoins());
    }

    @Test
    public void tutorialsDialogAchievementsAndLevelClamp() {
        PlayerData.setTutorialDone(7, false);
        PlayerData.setTutorialDone(15, false);
        // Dialog 12 is pending before opening; the screen must consume it, leaving -1, and the
        // popup found on top afterwards has id 20.
        AssetCache.pendingDialog = 12;
        PlayerData.setLevel(20);
        // At level 20 achievement 42 unlocks, but achievement 45 does not.
        open(false);
        assertTrue(Achievements.isUnlocked(42));
        assertFalse(Achievements.isUnlocked(45));
        assertEquals(-1, AssetCache.pendingDialog);
        assertTrue(children(top()).stream().anyMatch(p -> p instanceof PopupManager && ((PopupManager) p).id == 20));
        // The teach14 text appears once on the top layer, and the layer's first child is a
        // tutorial showing teach2; clicking it marks tutorial 7 done and removes it.
        assertEquals(1, count(top(), Texts.teach14.get()));
        Actor tutorial = top().getChildren().get(0);
        assertEquals(1, count(tutorial, Texts.teach2.get()));
        click(tutorial);
        assertTrue(PlayerData.isTutorialDone(7));
        assertEquals(0, count(top(), Texts.teach2.get()));

        // Level 31 unlocks achievement 45 and is clamped to maxLevel when the screen opens.
        PlayerData.setLevel(31);
        open(false);
        assertTrue(Achievements.isUnlocked(45));
        assertEquals(PlayerData.maxLevel, PlayerData.getLevel());
    }

    @Test
    public void ratingAskedOnceAtRemoteLevelAndAnswerGoesToBridge() {
        AppSettings real = GameConfig.bridge;
        List<String> calls = new ArrayList<>();
        // Wraps the real bridge in a proxy that records each method name, with both arguments
        // appended for logRating, and then forwards the call, so the screen keeps working while
        // its calls are checked.
        GameConfig.bridge = (AppSettings) Proxy.newProxyInstance(AppSettings.class.getClassLoader(),
                new Class<?>[]{AppSettings.class}, (p, m, a) -> {
                    calls.add(m.getName() + (m.getName().equals("logRating") ? a[0] + "," + a[1] : ""));
                    return m.invoke(real, a);
                });
        // Allows the rating dialog again; with nothing fetched, the bridge's level for asking is
        // 7, as LauncherServicesTest shows.
        Gdx.app.getPreferences("GPlayData").putBoolean("alreadyRating", false);
        String rating = Texts.rating.get();
        PlayerData.setLevel(6);
        // Level 6 gets no rating dialog, and level 7 gets exactly one.
        open(false);
        assertEquals(0, count(top(), rating));
        PlayerData.setLevel(7);
        open(false);
        assertEquals(1, count(top(), rating));
        // The dialog is the child of top that holds the rating button; its child at index 1 is the
        // one pressed.
        Group dialog = (Group) children(top()).stream().filter(c -> count(c, rating) == 1).findFirst().get();
        click(dialog.getChildren().get(1));
        assertEquals(0, count(top(), rating));
        // The answer reaches the bridge as logRating with 1 and the level 7, followed by a request
        // for a rating.
        assertTrue(calls.contains("logRating1,7"));
        assertTrue(calls.contains("requestRating"));
        // Once answered, the dialog is not offered again, even at the same level.
        open(false);
        assertEquals(0, count(top(), rating));
    }

    /** Opens the result screen, presses its n-th button and lets the transition end. */
    static BaseScreen press(int n) {
        // Each call opens a fresh screen that did not come from a game; the 600 ms let the leaving
        // transition finish before the router's screen is read.
        click(buttons(open(false)).get(n));
        idle(600);
        return ScreenRouter.current.getScreen();
    }

    @Test
    public void buttonsAndLeavingTheScreen() {
        // A play count of 1 lets the check below see it rise to 2 after the replay button.
        PlayerData.setPlayCount(1);
        PlayerData.setLevel(4);
        // At level 4 the first button leads to the guide, marked as entered from evaluation; at
        // level 5 it leads to the level screen.
        assertTrue(press(0) instanceof GuideScreen);
        assertTrue(GuideScreen.fromEvaluation);
        PlayerData.setLevel(5);
        assertTrue(press(0) instanceof LevelScreen);
        // Leaving the screen clears the ui layer, unloads the evaluation atlas, resets the mode to
        // -1 and drops the router's evaluationScreen.
        assertTrue(EventBus.layer(UiLayer.ui).getChildren().isEmpty());
        assertFalse(Assets.isLoaded("ui/evaluation.pack"));
        assertEquals(-1, GameConfig.mode);
        assertNull(ScreenRouter.evaluationScreen);

        // The stage is taken when the screen opens: changing it to 9 afterwards must not matter,
        // because button 1 goes back to stage 3 and raises the play count.
        PlayerData.setStage(3);
        EvaluationScreen s = open(false);
        PlayerData.setStage(9);
        click(buttons(s).get(1));
        assertTrue(ScreenRouter.current.getScreen() instanceof StageScreen);
        assertEquals(3, PlayerData.getStage());
        assertEquals(2, PlayerData.getPlayCount());

        // With ad rewards, button 2 stays on the result screen and requests the rank; without them
        // it goes to login, or to the rank screen once signed in.
        ProgressState.hasAdRewards = true;
        assertTrue(press(2) instanceof EvaluationScreen);
        assertTrue(GameSession.rankRequested);
        ProgressState.hasAdRewards = false;
        assertTrue(press(2) instanceof LoginScreen);
        PlayerData.setSignedIn(true);
        assertTrue(press(2) instanceof RankScreen);
        assertTrue(press(3) instanceof RdCenterScreen);
    }
}
