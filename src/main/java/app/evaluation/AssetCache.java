package app.evaluation;

import app.data.MessageUtil;
import app.data.PlayerData;
import game.progress.EventBus;
import game.progress.UiLayer;
import h.app.engine.core.Assets;
import h.app.engine.core.BaseScreen;
import h.b.a.r.s.l_2;
import h.b.a.v.a.b;
import h.b.a.v.a.e_2;
import h.b.a.v.a.l.d;

/**
 * The shared atlases, the tutorials and the dialog that a screen leaves pending.
 */
public class AssetCache {

    public static l_2 uiAtlas = Assets.loadAtlas("ui/ui.pack");
    public static l_2 atlas = Assets.loadAtlas("ui/common.pack");
    public static int pendingDialog = -1;

    // Puts the texts and the group on the top layer; a click on them closes the tutorial and marks it done.
    public static void showTutorial(BaseScreen screen, final int id, String[] texts, e_2 group) {
        final e_2 tutorial = new e_2();
        tutorial.T0(EventBus.width(), 848);
        for (int i = 0; i < texts.length; i++) {
            b text = MessageUtil.createTextLabel(texts[i], h.b.a.r.b.g, 1f);
            text.N0(EventBus.width() / 2, 300 + i * 40, 1);
            tutorial.d1(text);
        }
        if (group != null) {
            tutorial.d1(group);
        }
        tutorial.T(new d() {
            @Override
            public void l(h.b.a.v.a.f_2 event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, tutorial);
                PlayerData.setTutorialDone(id, true);
                super.l(event, x, y);
            }
        });
        EventBus.add(UiLayer.top, tutorial);
    }

    public static void showDialog(int id, Object arg) {
        PopupManager.show(id);
    }
}
