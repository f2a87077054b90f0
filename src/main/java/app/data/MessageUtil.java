/*
 * Builds short-lived UI on EventBus's top layer and removes it again. A toast is timed by libGDX's
 * Timer, while the full-screen message box and rating dialog remove themselves on a click. Labels
 * are SpriteButtons cut from the shared UI atlas; title and text labels differ only in the region
 * name. The login-reward entry is one lazily built button whose visibility update recomputes on
 * each call, and the rating answer goes out through GameConfig.bridge.
 */
package app.data;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

import ads.game.GameConfig;
import ads.bridge.AppSettings;
import app.evaluation.AssetCache;
import game.progress.EventBus;
import game.progress.ProgressState;
import game.progress.UiLayer;
import h.app.engine.core.ActorFactory;
import h.app.engine.widget.SpriteButton;

/**
 * Messages on the top layer: toasts, message boxes, text labels, the login-reward entry and the
 * rating question.
 */
public class MessageUtil {

    /**
     * Set on every showToast and kept after the toast disappears, so it holds the latest request,
     * not what is on screen.
     */
    private static String lastToast;
    private static Actor loginRewardEntry;

    // A toast is a label on the top layer that removes itself after two seconds.
    public static void showToast(String text) {
        lastToast = text;
        final Actor toast = createTextLabel(text, Color.WHITE, 1f);
        // Align 1 is centre: the label's middle sits at mid-width, y 700.
        toast.setPosition(EventBus.width() / 2, 700, 1);
        EventBus.add(UiLayer.top, toast);
        // Delay 2 s, interval 0, repeat count 0, so the task runs once. The final toast reference
        // makes it remove exactly this actor, even if more toasts appear meanwhile.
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
        final Group box = new Group();
        // Sized to the whole screen, so a click anywhere reaches the group's listener, not just a
        // click on the label.
        box.setSize(EventBus.width(), GameConfig.height());
        Actor label = createTitleLabel(text, Color.WHITE, 1f);
        // y 424 is half of GameConfig.height() (848), which centres the text vertically.
        label.setPosition(EventBus.width() / 2, 424, 1);
        box.addActor(label);
        box.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, box);
                super.clicked(event, x, y);
            }
        });
        EventBus.add(UiLayer.top, box);
    }

    public static Actor createTitleLabel(String text, Color colour, float scale) {
        return label("title", text, colour, scale);
    }

    public static Actor createTextLabel(String text, Color colour, float scale) {
        return label("text", text, colour, scale);
    }

    private static Actor label(String font, String text, Color colour, float scale) {
        SpriteButton label = new SpriteButton(AssetCache.uiAtlas.findRegion(font), text, text, 0, 8);
        label.setColor(colour);
        // Scales from the size the constructor gave: 1f keeps it, 2f doubles both sides.
        label.setSize(label.getWidth() * scale, label.getHeight() * scale);
        return label;
    }

    public static Actor getLoginRewardEntry() {
        // Built on first request and reused afterwards, so every caller and update() act on the
        // same actor.
        if (loginRewardEntry == null) {
            loginRewardEntry = ActorFactory.createButton(AssetCache.uiAtlas, "btn_login_reward");
        }
        return loginRewardEntry;
    }

    // The login-reward entry shows until the login reward (flag 16) is granted.
    public static void update() {
        getLoginRewardEntry().setVisible(!ProgressState.isUnlocked(16));
    }

    // The rating question: either answer is logged (1 yes, 0 no); yes also asks the store for a rating.
    public static void showRating(String text, final int level) {
        final Group dialog = new Group();
        dialog.setSize(EventBus.width(), GameConfig.height());
        Actor label = createTextLabel(text, Color.WHITE, 1f);
        label.setPosition(EventBus.width() / 2, 380, 1);
        dialog.addActor(label);
        Actor yes = ActorFactory.createButton(AssetCache.uiAtlas, "btn_yes");
        // yes and no sit 80 px left and right of centre at y 480, 160 px apart, with the question
        // above them at 380.
        yes.setPosition(EventBus.width() / 2 - 80, 480, 1);
        yes.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, dialog);
                // level is the value captured when the dialog was built. logRating receives 1 as
                // its id here, 0 on the no path.
                GameConfig.bridge.logRating(1, level);
                GameConfig.bridge.requestRating(new AppSettings.RatingCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // The outcome is only logged; nothing in the dialog depends on it.
                        GameConfig.bridge.log("rating " + success);
                    }
                });
                super.clicked(event, x, y);
            }
        });
        Actor no = ActorFactory.createButton(AssetCache.uiAtlas, "btn_no");
        no.setPosition(EventBus.width() / 2 + 80, 480, 1);
        no.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                EventBus.removeFromLayer(UiLayer.top, dialog);
                GameConfig.bridge.logRating(0, level);
                super.clicked(event, x, y);
            }
        });
        dialog.addActor(yes);
        dialog.addActor(no);
        EventBus.add(UiLayer.top, dialog);
    }
}
