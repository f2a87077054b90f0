/*
 * Carries only a duration, since create() stores no type. BaseScreen.changeScreen() waits that
 * many seconds of ticks before switching.
 */
package h.app.engine.transition;

/**
 * The effect between two screens. The engine here draws nothing, so only its duration counts.
 */
public class ScreenTransition {
    public final float duration;

    private ScreenTransition(float duration) {
        this.duration = duration;
    }

    /** An effect of the given duration in seconds; type picks the drawn effect. */
    public static ScreenTransition create(float duration, int type) {
        return new ScreenTransition(duration);
    }
}
