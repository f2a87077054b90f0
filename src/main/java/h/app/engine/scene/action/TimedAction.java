/*
 * Wraps a listener as a scene2d Action. Each act() passes the delta and the actor the action is
 * attached to. The listener's true ends the action, which the actor then removes from its actions.
 */
package h.app.engine.scene.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action that calls its listener on every act until the listener returns true.
 */
public class TimedAction extends Action {
    private final TimedActionListener listener;

    private TimedAction(TimedActionListener listener) {
        this.listener = listener;
    }

    public static TimedAction create(TimedActionListener listener) {
        return new TimedAction(listener);
    }

    @Override
    public boolean act(float delta) {
        return listener.update(delta, getActor());
    }

    public interface TimedActionListener {
        /** True when the action is done. */
        boolean update(float delta, Actor actor);
    }
}
