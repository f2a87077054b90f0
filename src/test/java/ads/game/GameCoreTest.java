/*
 * Runs the whole launcher under Robolectric and checks the game core through its effects: the
 * first screen and EventBus ticks, the count-up action, pending rewards handled on a tick, and a
 * result-screen button that switches screens after its transition. Frames are driven by idling the
 * main looper for a number of milliseconds, so timing is looper time, not real time.
 */
package ads.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.data.PlayerData;
import app.evaluation.AssetCache;
import app.evaluation.EvaluationScreen;
import app.evaluation.HomeScreen;
import app.evaluation.RdCenterScreen;
import app.evaluation.ScreenRouter;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melrora.AndroidLauncher;
import game.progress.EventBus;
import game.progress.ProgressState;
import game.progress.UiLayer;
import h.app.engine.widget.SpriteButton;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameCoreTest {
    @Before
    public void launch() {
        // Each test launches a fresh activity; static state such as EventBus listeners is not
        // reset here.
        Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    private static void frames(long ms) {
        // Advances the main looper clock by ms, running whatever frames fall due in that span.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void createStartsHomeScreenAndFramesTick() {
        assertTrue(ScreenRouter.current.getScreen() instanceof HomeScreen);
        final int[] ticks = {0};
        // The listener returns true on its third call, so it should run exactly three times
        // however many frames 100 ms holds.
        EventBus.register("count", delta -> ++ticks[0] == 3);
        frames(100);
        assertEquals(3, ticks[0]); // ticked each frame, dropped once it returned true
    }

    @Test
    public void countUpShowsExactValueHalfwayAndTargetAtTheEnd() {
        SpriteButton label = new SpriteButton(AssetCache.atlas.findRegion("5"), 0, 0, (byte) 1);
        label.setPosition(240, 300, 1);
        label.addAction(EvaluationScreen.countUp(label, 0, 1000, 1.5f));
        // 0.75 s is half of 1.5 s, so the count from 0 to 1000 should read 500.
        label.act(0.75f);
        assertEquals("500", label.getText());
        label.act(0.75f);
        assertEquals("1000", label.getText());
        assertEquals(240, label.getX(1), 0.001f); // grew around its centre
        // Reaching the end returns true, so the label drops the action.
        assertTrue(label.getActions().isEmpty());
        // a duration of 0 shows the target at once
        label.addAction(EvaluationScreen.countUp(label, 0, 7, 0));
        label.act(0);
        assertEquals("7", label.getText());
    }

    @Test
    public void messageUpdateHandlesPendingResultOnNextTick() {
        int gems = PlayerData.getGems();
        // One tick with reward type 5 and count 1 should credit 10000 gems and mark the count
        // handled as -1.
        ProgressState.rewardType = 5;
        ProgressState.pendingCount = 1;
        frames(20);
        assertEquals(gems + 10000, PlayerData.getGems());
        assertEquals(-1, ProgressState.pendingCount);
        // a value other than 0 or 1 is dropped without action
        ProgressState.pendingCount = 7;
        frames(20);
        assertEquals(gems + 10000, PlayerData.getGems());
        assertEquals(-1, ProgressState.pendingCount);
    }

    @Test
    public void resultScreenButtonChangesScreenAfterTransition() {
        EvaluationScreen screen = new EvaluationScreen(false);
        ScreenRouter.current.show(screen);
        // Showing the result screen should set mode 8 and start the menu music.
        assertEquals(8, GameConfig.mode);
        assertEquals("bgm_menu.ogg", AndroidAudio.music());
        // The button is found by centre x 290 (240 + 50) on the row 50 below GameConfig.height().
        Actor rdCenter = find(EventBus.layer(UiLayer.ui), EventBus.width() / 2 + 50);
        ((ClickListener) rdCenter.getListeners().peek()).clicked(new InputEvent(), 0, 0);
        assertEquals("sure.ogg", AndroidAudio.lastSound());
        // At 250 ms the transition is still running; by 600 ms in total the screen has switched.
        frames(250);
        assertSame(screen, ScreenRouter.current.getScreen());
        frames(350);
        assertTrue(ScreenRouter.current.getScreen() instanceof RdCenterScreen);
        // Leaving the result screen should clear the router's reference and empty the ui layer.
        assertNull(ScreenRouter.evaluationScreen);
        assertTrue(EventBus.layer(UiLayer.ui).getChildren().isEmpty());
    }

    /** The actor with a listener centred at x on the button row of the result screen. */
    private static Actor find(Group group, float x) {
        // Searches depth-first in child order: a matching actor is returned, otherwise each child
        // group is searched and its first hit returned, and null means nothing matched.
        for (Actor child : group.getChildren()) {
            if (!child.getListeners().isEmpty() && child.getX(1) == x
                    && child.getY(1) == GameConfig.height() - 50) {
                return child;
            } else if (child instanceof Group) {
                Actor found = find((Group) child, x);
                if (found != null) return found;
            }
        }
        return null;
    }
}
