/*
 * Gives every screen empty Screen callbacks plus release(), so subclasses override only what they
 * use. setScreen() hands the new screen to ScreenRouter.current at once. changeScreen() defers
 * that switch through an EventBus listener that adds up tick deltas until the transition's
 * duration is reached.
 */
package h.app.engine.core;

import app.evaluation.ScreenRouter;
import com.badlogic.gdx.Screen;
import game.progress.EventBus;
import h.app.engine.transition.ScreenTransition;

/**
 * A screen of the game, shown and left through ScreenRouter. release() is called when it is left.
 */
public abstract class BaseScreen implements Screen {

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }

    /** Called when the router leaves this screen. */
    public void release() {
    }

    /** Switches to screen now. */
    public void setScreen(BaseScreen screen) {
        ScreenRouter.current.show(screen);
    }

    /** Switches to screen once the effect's duration has passed in game ticks. */
    public void changeScreen(final BaseScreen screen, final ScreenTransition effect) {
        // The fixed name means a second changeScreen() before the first fires replaces it, so only
        // the latest target is shown.
        EventBus.register("changeScreen", new EventBus.EventListener() {
            private float elapsed;

            @Override
            public boolean update(float delta) {
                elapsed += delta;
                // Example: with duration 0.5 and ticks of 0.25, the first tick waits and the
                // second switches and returns true, so EventBus drops the listener.
                if (elapsed < effect.duration) return false;
                setScreen(screen);
                return true;
            }
        });
    }
}
