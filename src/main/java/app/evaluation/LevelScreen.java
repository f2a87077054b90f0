package app.evaluation;

import h.app.engine.core.BaseScreen;

/** The level list screen. */
public class LevelScreen extends BaseScreen {
}
