package app.evaluation;

import game.progress.EventBus;
import game.progress.UiLayer;
import h.app.engine.core.ActorFactory;
import h.b.a.v.a.b;
import h.b.a.v.a.e_2;
import h.b.a.v.a.l.d;

/**
 * A popup of a given id on the top layer; a click on it closes it.
 */
public class PopupManager extends e_2 {

    public final int id;

    public PopupManager(int id) {
        this.id = id;
        b panel = ActorFactory.createImage(AssetCache.uiAtlas, "popup" + id);
        panel.N0(EventBus.width() / 2, 424, 1);
        d1(panel);
        T(new d() {
            @Override
            public void l(h.b.a.v.a.f_2 event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, PopupManager.this);
                super.l(event, x, y);
            }
        });
    }

    public static void show(int id) {
        EventBus.add(UiLayer.top, new PopupManager(id));
    }
}
