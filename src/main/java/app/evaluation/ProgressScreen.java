/*
 * On show, a pending PLANE_UNLOCKED unlocks plane 1. The status is then cleared so it cannot apply
 * twice, and the profile is saved with both changes.
 */
package app.evaluation;

import app.data.PlayerData;
import game.progress.SaveManager;
import h.app.engine.core.BaseScreen;

/** The progress (unlock) screen: applies the unlock that the result reported and saves it. */
public class ProgressScreen extends BaseScreen {

    @Override
    public void show() {
        if (PlayerData.getProgress() == ProgressStatus.PLANE_UNLOCKED) {
            PlayerData.setPlaneLocked(1, false);
        }
        PlayerData.setProgress(ProgressStatus.NONE);
        SaveManager.saveRecord(0, null);
    }
}
