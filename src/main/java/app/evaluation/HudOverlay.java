/*
 * The constructor puts an energy label on the ui layer and registers itself as instance. The label
 * keeps the value it was last given, so refresh must be called to copy in the current energy.
 */
package app.evaluation;

import app.data.EnergyData;
import game.progress.EventBus;
import game.progress.UiLayer;
import h.app.engine.widget.SpriteButton;

/**
 * The play screen's energy display; instance is the one on screen.
 */
public class HudOverlay {

    public static HudOverlay instance;
    public final SpriteButton energyLabel;

    public HudOverlay() {
        instance = this;
        energyLabel = new SpriteButton(AssetCache.atlas.findRegion("002"), EnergyData.getEnergy(), -3);
        energyLabel.setPosition(20, 20);
        EventBus.add(UiLayer.ui, energyLabel);
    }

    public void refresh() {
        energyLabel.setValue(EnergyData.getEnergy());
    }
}
