/*
 * Builds the in-play HUD. show() publishes the screen as instance, places three counters on the ui
 * layer at heights 60, 100 and 140 near the right edge, and fills them from PlayerData. It then
 * creates the HUD overlay and sets screen id 2. updateDisplay() writes into counters that only
 * show() creates, so it must not run before show(). release() empties the ui layer, drops both
 * instances and sets the screen id to -1.
 */
package app.evaluation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ads.game.GameConfig;
import app.data.MessageUtil;
import app.data.PlayerData;
import game.progress.EventBus;
import game.progress.UiLayer;
import h.app.engine.core.BaseScreen;
import h.app.engine.widget.SpriteButton;

/**
 * The play screen (screen id 2): shows the lives, ultimates and shields; instance is the one on
 * screen.
 */
public class StageScreen extends BaseScreen {

    public static StageScreen instance;
    public SpriteButton lives;
    public SpriteButton ultimates;
    public SpriteButton shields;
    public Actor featureLabel;

    @Override
    public void show() {
        instance = this;
        lives = addCount(60);
        ultimates = addCount(100);
        shields = addCount(140);
        // The delta is not used by updateDisplay(), so 0 only serves to fill the counters at once.
        updateDisplay(0f);
        new HudOverlay();
        GameConfig.setScreenId(2);
    }

    private SpriteButton addCount(float y) {
        SpriteButton label = new SpriteButton(AssetCache.atlas.findRegion("002"), 0, -3);
        // EventBus.width() always returns 480, so every counter's lower left corner sits at x 420.
        label.setPosition(EventBus.width() - 60, y);
        EventBus.add(UiLayer.ui, label);
        return label;
    }

    public void showAdvancedFeature() {
        // Only the first call creates and adds the label; later calls leave the existing one in
        // place.
        if (featureLabel == null) {
            featureLabel = MessageUtil.createTitleLabel("Advanced feature", Color.WHITE, 1f);
            // Align 1 is centre, so the label is centred on x 240.
            featureLabel.setPosition(EventBus.width() / 2, 200, 1);
            EventBus.add(UiLayer.ui, featureLabel);
        }
    }

    public void updateDisplay(float delta) {
        lives.setValue(PlayerData.getLives());
        ultimates.setValue(PlayerData.getUltimateCount());
        shields.setValue(PlayerData.getShieldCount());
    }

    @Override
    public void release() {
        EventBus.clear(UiLayer.ui);
        HudOverlay.instance = null;
        GameConfig.setScreenId(-1);
        instance = null;
    }
}
