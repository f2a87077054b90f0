package app.evaluation.play;

import app.data.PlayerData;
import app.evaluation.AssetCache;
import h.app.engine.widget.SpriteButton;
import h.b.a.v.a.e_2;

/**
 * The shop panel: shows the player's gems, ultimates, shields and lives.
 */
public class ShopManager {

    public static e_2 panel = new e_2();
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
        SpriteButton label = new SpriteButton(AssetCache.atlas.e("002"), 0, -3);
        label.M0(300, 200 + row * 60);
        panel.d1(label);
        return label;
    }

    public void refresh() {
        gems.setValue(PlayerData.getGems());
        ultimates.setValue(PlayerData.getUltimateCount());
        shields.setValue(PlayerData.getShieldCount());
        lives.setValue(PlayerData.getLives());
    }

    public static void dismiss() {
        panel.W0(false);
        panel.B0();
    }
}
