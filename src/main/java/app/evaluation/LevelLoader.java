/*
 * The stage is stored before StageScreen is built, so the new screen reads the chosen stage; each
 * start adds one play.
 */
package app.evaluation;

import app.data.PlayerData;

/**
 * Starts a stage: sets it, counts the play and opens the play screen.
 */
public class LevelLoader {

    public static void start(int stage) {
        PlayerData.setStage(stage);
        PlayerData.setPlayCount(PlayerData.getPlayCount() + 1);
        ScreenRouter.current.show(new StageScreen());
    }
}
