/*
 * Scales the stage score by PlayerData's bonus percent: a score of 2500 at 40 gives 1000, and any
 * fraction is cut toward zero.
 */
package h.app.game.data;

import app.data.PlayerData;

/**
 * The bonus score of the stage just played.
 */
public class LevelBonus {

    /** score * score bonus percent / 100, worked in long so a large score does not overflow. */
    public static int calculate() {
        return (int) ((long) PlayerData.getScore() * PlayerData.getScoreBonus() / 100);
    }
}
