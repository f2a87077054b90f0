/*
 * Keeps the game-over and rank-request flags as statics behind one eagerly made instance, so every
 * caller of isOver() or restore() sees the same state. resume() clears the global pause flag in
 * ProgressState. computeProgress() needs no instance and reads only PlayerData.
 */
package app.evaluation.play;

import app.data.PlayerData;
import app.evaluation.ProgressStatus;
import game.progress.ProgressState;

/**
 * The running game session: whether it is over, and what its result unlocks.
 */
public class GameSession {

    public static boolean gameOver;
    public static boolean rankRequested;
    private static final GameSession instance = new GameSession();

    public static GameSession getInstance() {
        return instance;
    }

    public boolean isOver() {
        return gameOver;
    }

    public void restore() {
        gameOver = false;
    }

    public void resume() {
        ProgressState.isPaused = false;
    }

    // Plane 1 unlocks at level 10: while it is still locked and the player's level has reached 10,
    // the result is PLANE_UNLOCKED; otherwise NONE.
    public static ProgressStatus computeProgress() {
        if (PlayerData.isPlaneLocked(1) && PlayerData.getLevel() >= 10) {
            return ProgressStatus.PLANE_UNLOCKED;
        }
        return ProgressStatus.NONE;
    }
}
