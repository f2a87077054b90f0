package h.app.engine.scene.action;

import h.b.a.v.a.b;

/**
 * An action that calls its listener on every act until the listener returns true.
 */
public class TimedAction extends h.b.a.v.a.a {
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
        boolean update(float delta, b actor);
    }
}
