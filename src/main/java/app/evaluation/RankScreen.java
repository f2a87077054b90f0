package app.evaluation;

import h.app.engine.core.BaseScreen;

/** The rank screen. */
public class RankScreen extends BaseScreen {
}
