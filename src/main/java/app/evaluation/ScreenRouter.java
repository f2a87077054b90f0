/*
 * A single router in current owns the active screen, and render draws through it.
 */
package app.evaluation;

import h.app.engine.core.BaseScreen;

/**
 * Holds the current screen: showing a new one releases the old one first.
 */
public class ScreenRouter {
    public static ScreenRouter current;
    /** The result screen while it is shown, set by its constructor and cleared on release. */
    public static EvaluationScreen evaluationScreen;

    private BaseScreen screen;

    public void show(BaseScreen next) {
        // The old screen is released before the new one is shown. A null next throws at
        // next.show() after the old screen is already released and dropped.
        if (screen != null) screen.release();
        screen = next;
        next.show();
    }

    public BaseScreen getScreen() {
        return screen;
    }
}
