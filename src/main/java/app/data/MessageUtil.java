package app.data;

import com.badlogic.gdx.utils.Timer;

import ads.game.GameConfig;
import ads.bridge.AppSettings;
import app.evaluation.AssetCache;
import game.progress.EventBus;
import game.progress.ProgressState;
import game.progress.UiLayer;
import h.app.engine.core.ActorFactory;
import h.app.engine.widget.SpriteButton;
import h.b.a.v.a.b;
import h.b.a.v.a.e_2;
import h.b.a.v.a.l.d;

/**
 * Messages on the top layer: toasts, message boxes, text labels, the login-reward entry and the
 * rating question.
 */
public class MessageUtil {

    private static String lastToast;
    private static b loginRewardEntry;

    // A toast is a label on the top layer that removes itself after two seconds.
    public static void showToast(String text) {
        lastToast = text;
        final b toast = createTextLabel(text, h.b.a.r.b.g, 1f);
        toast.N0(EventBus.width() / 2, 700, 1);
        EventBus.add(UiLayer.top, toast);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                EventBus.removeFromLayer(UiLayer.top, toast);
            }
        }, 2f, 0, 0);
    }

    public static String getLastToast() {
        return lastToast;
    }

    // A message box on the top layer; a click on it closes it.
    public static void showMessage(String text, byte type) {
        final e_2 box = new e_2();
        box.T0(EventBus.width(), 848);
        b label = createTitleLabel(text, h.b.a.r.b.g, 1f);
        label.N0(EventBus.width() / 2, 424, 1);
        box.d1(label);
        box.T(new d() {
            @Override
            public void l(h.b.a.v.a.f_2 event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, box);
                super.l(event, x, y);
            }
        });
        EventBus.add(UiLayer.top, box);
    }

    public static b createTitleLabel(String text, h.b.a.r.b colour, float scale) {
        return label("title", text, colour, scale);
    }

    public static b createTextLabel(String text, h.b.a.r.b colour, float scale) {
        return label("text", text, colour, scale);
    }

    private static b label(String font, String text, h.b.a.r.b colour, float scale) {
        SpriteButton label = new SpriteButton(AssetCache.uiAtlas.e(font), text, text, 0, 8);
        label.l(colour);
        label.T0(label.getWidth() * scale, label.getHeight() * scale);
        return label;
    }

    public static b getLoginRewardEntry() {
        if (loginRewardEntry == null) {
            loginRewardEntry = ActorFactory.createButton(AssetCache.uiAtlas, "btn_login_reward");
        }
        return loginRewardEntry;
    }

    // The login-reward entry shows until the login reward (flag 16) is granted.
    public static void update() {
        getLoginRewardEntry().W0(!ProgressState.isUnlocked(16));
    }

    // The rating question: either answer is logged (1 yes, 0 no); yes also asks the store for a rating.
    public static void showRating(String text, final int level) {
        final e_2 dialog = new e_2();
        dialog.T0(EventBus.width(), 848);
        b label = createTextLabel(text, h.b.a.r.b.g, 1f);
        label.N0(EventBus.width() / 2, 380, 1);
        dialog.d1(label);
        b yes = ActorFactory.createButton(AssetCache.uiAtlas, "btn_yes");
        yes.N0(EventBus.width() / 2 - 80, 480, 1);
        yes.T(new d() {
            @Override
            public void l(h.b.a.v.a.f_2 event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, dialog);
                GameConfig.bridge.logRating(1, level);
                GameConfig.bridge.requestRating(new AppSettings.RatingCallback() {
                    @Override
                    public void onResult(boolean success) {
                        GameConfig.bridge.log("rating " + success);
                    }
                });
                super.l(event, x, y);
            }
        });
        b no = ActorFactory.createButton(AssetCache.uiAtlas, "btn_no");
        no.N0(EventBus.width() / 2 + 80, 480, 1);
        no.T(new d() {
            @Override
            public void l(h.b.a.v.a.f_2 event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, dialog);
                GameConfig.bridge.logRating(0, level);
                super.l(event, x, y);
            }
        });
        dialog.d1(yes);
        dialog.d1(no);
        EventBus.add(UiLayer.top, dialog);
    }
}
