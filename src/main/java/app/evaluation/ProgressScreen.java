package app.evaluation;

import h.app.engine.core.BaseScreen;

/** The progress (unlock) screen. */
public class ProgressScreen extends BaseScreen {
}
