/*
 * A Group showing one popup image, found in the UI atlas as "popup" plus the id (id 3 gives
 * "popup3") and centred at mid-width, y 424. It removes itself from the top layer on a click. show
 * builds a fresh instance each call, so two calls with one id stack two popups.
 */
package app.evaluation;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import game.progress.EventBus;
import game.progress.UiLayer;
import h.app.engine.core.ActorFactory;

/**
 * A popup of a given id on the top layer; a click on it closes it.
 */
public class PopupManager extends Group {

    public final int id;

    public PopupManager(int id) {
        this.id = id;
        Actor panel = ActorFactory.createImage(AssetCache.uiAtlas, "popup" + id);
        panel.setPosition(EventBus.width() / 2, 424, 1);
        addActor(panel);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, PopupManager.this);
                super.clicked(event, x, y);
            }
        });
    }

    public static void show(int id) {
        EventBus.add(UiLayer.top, new PopupManager(id));
    }
}
