/*
 * Carries only the opener code given at construction, fixed for the screen's life.
 */
package app.evaluation;

import h.app.engine.core.BaseScreen;

/**
 * The sign-in screen; from names the screen that opened it (1: the result screen's Rank button).
 */
public class LoginScreen extends BaseScreen {

    public final int from;

    public LoginScreen(int from) {
        this.from = from;
    }
}
