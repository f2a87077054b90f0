/*
 * The libGDX entry point. create loads save record 0, builds the single ScreenRouter and opens the
 * home screen. Each render call then advances EventBus and the current screen by one fixed 1/60 s
 * step. Everything else reaches the platform through the static bridge and the static helpers
 * here. These helpers build new screens, record the current screen id and format a result report.
 */
package ads.game;

import com.badlogic.gdx.ApplicationAdapter;

import ads.bridge.AppSettings;
import app.data.PlayerData;
import app.evaluation.HomeScreen;
import app.evaluation.LevelScreen;
import app.evaluation.ProgressScreen;
import app.evaluation.RankScreen;
import app.evaluation.RdCenterScreen;
import app.evaluation.ScreenRouter;
import game.progress.EventBus;
import game.progress.SaveManager;
import h.app.engine.core.BaseScreen;

/**
 * The game: loads the saved record, starts on the home screen and ticks the scene each frame. Its
 * bridge is the route to the launcher's ads, analytics and remote values.
 */
public class GameConfig extends ApplicationAdapter {
    /** Frame time of a tick; the backend stand-in renders without a graphics clock. */
    static final float FRAME_TIME = 1 / 60f;

    /**
     * Set only by the constructor. Every static helper here dereferences it, so none may run
     * before a GameConfig has been built.
     */
    public static AppSettings bridge;
    /** The id of the current screen, as setScreenId stored it; 8 is the result screen. */
    public static int mode;

    public GameConfig(AppSettings bridge) {
        GameConfig.bridge = bridge;
    }

    @Override
    public void create() {
        // Loaded before any screen exists, so the home screen already sees the stored profile.
        SaveManager.loadRecord(0, null);
        ScreenRouter.current = new ScreenRouter();
        ScreenRouter.current.show(getHomeScreen());
        DebugLog.print("game created, home screen shown");
    }

    @Override
    public void render() {
        // EventBus is stepped first, so the screen renders against state already advanced for this
        // frame.
        EventBus.update(FRAME_TIME);
        BaseScreen screen = ScreenRouter.current.getScreen();
        // With no screen set, nothing is drawn, but EventBus still advances.
        if (screen != null) screen.render(FRAME_TIME);
    }

    public static int height() {
        return 848;
    }

    public static void setScreenId(int id) {
        // mode is assigned before handleScene, so code reacting to the scene change already reads
        // the new id.
        mode = id;
        bridge.handleScene(id);
    }

    public static BaseScreen levelScreen() {
        return new LevelScreen();
    }

    public static BaseScreen rankScreen() {
        return new RankScreen();
    }

    public static BaseScreen rdCenterScreen(boolean fromEvaluation) {
        return new RdCenterScreen();
    }

    public static BaseScreen progressScreen() {
        return new ProgressScreen();
    }

    public static BaseScreen getHomeScreen() {
        return new HomeScreen();
    }

    /** The result a network game submits: screen id, stage, score and the given flag. */
    public static String createReport(boolean over) {
        // Example: mode 8, stage 3, score 1200 and over true give
        // "mode=8;stage=3;score=1200;over=true".
        return "mode=" + mode + ";stage=" + PlayerData.getStage() + ";score=" + PlayerData.getScore()
                + ";over=" + over;
    }

    /** Remote values and log lines through the bridge. */
    public static class DebugLog {
        public static int getInt(String name, int defValue) {
            return bridge.getRemoteInt(name, defValue);
        }

        public static void print(String message) {
            bridge.log(message);
        }
    }
}
