/*
 * Holds the two shared texture atlases and shows overlays on the top layer. showTutorial stacks
 * caller texts and an optional group into one full-screen group, which marks the tutorial done in
 * PlayerData when clicked. showDialog hands an id to PopupManager.
 */
package app.evaluation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ads.game.GameConfig;
import app.data.MessageUtil;
import app.data.PlayerData;
import game.progress.EventBus;
import game.progress.UiLayer;
import h.app.engine.core.Assets;
import h.app.engine.core.BaseScreen;

/**
 * The shared atlases, the tutorials and the dialog that a screen leaves pending.
 */
public class AssetCache {

    /**
     * Static initialisers run on first use of AssetCache, so Assets must be able to load by then.
     * A load failure surfaces as ExceptionInInitializerError.
     */
    public static TextureAtlas uiAtlas = Assets.loadAtlas("ui/ui.pack");
    public static TextureAtlas atlas = Assets.loadAtlas("ui/common.pack");
    public static int pendingDialog = -1;

    // Puts the texts and the group on the top layer; a click on them closes the tutorial and marks it done.
    public static void showTutorial(BaseScreen screen, final int id, String[] texts, Group group) {
        final Group tutorial = new Group();
        tutorial.setSize(EventBus.width(), GameConfig.height());
        for (int i = 0; i < texts.length; i++) {
            Actor text = MessageUtil.createTextLabel(texts[i], Color.WHITE, 1f);
            // Rows start at y 300 and step 40: three texts land at 300, 340 and 380.
            text.setPosition(EventBus.width() / 2, 300 + i * 40, 1);
            tutorial.addActor(text);
        }
        if (group != null) {
            tutorial.addActor(group);
        }
        tutorial.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, tutorial);
                // Marked done only on a click, so a tutorial removed any other way stays
                // unfinished. id must be 0..19 to fit PlayerData's flags.
                PlayerData.setTutorialDone(id, true);
                super.clicked(event, x, y);
            }
        });
        EventBus.add(UiLayer.top, tutorial);
    }

    public static void showDialog(int id, Object arg) {
        PopupManager.show(id);
    }
}
