package app.evaluation;

import h.app.engine.core.BaseScreen;

/** The home screen. */
public class HomeScreen extends BaseScreen {
}
