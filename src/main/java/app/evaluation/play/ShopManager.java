/*
 * Builds a single shop panel of four counters. The static panel exists before any instance, and
 * the instance's field initialisers add their counters to it in row order. getInstance() creates
 * that instance lazily. refresh() copies the current counts from PlayerData. dismiss() hides the
 * panel and detaches it from its parent while keeping its children.
 */
package app.evaluation.play;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.data.PlayerData;
import app.evaluation.AssetCache;
import h.app.engine.widget.SpriteButton;

/**
 * The shop panel: shows the player's gems, ultimates, shields and lives.
 */
public class ShopManager {

    public static Group panel = new Group();
    public static int state;
    private static ShopManager instance;
    public final SpriteButton gems = addCount(0);
    public final SpriteButton ultimates = addCount(1);
    public final SpriteButton shields = addCount(2);
    public final SpriteButton lives = addCount(3);

    public static ShopManager getInstance() {
        if (instance == null) {
            instance = new ShopManager();
        }
        return instance;
    }

    private static SpriteButton addCount(int row) {
        SpriteButton label = new SpriteButton(AssetCache.atlas.findRegion("002"), 0, -3);
        // Rows stack upward 60 apart: row 0 (gems) sits at y 200 and row 3 (lives) at y 380.
        label.setPosition(300, 200 + row * 60);
        panel.addActor(label);
        return label;
    }

    public void refresh() {
        gems.setValue(PlayerData.getGems());
        ultimates.setValue(PlayerData.getUltimateCount());
        shields.setValue(PlayerData.getShieldCount());
        lives.setValue(PlayerData.getLives());
    }

    public static void dismiss() {
        panel.setVisible(false);
        panel.remove();
    }
}
