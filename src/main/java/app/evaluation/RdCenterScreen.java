package app.evaluation;

import h.app.engine.core.BaseScreen;

/** The R&D centre screen. */
public class RdCenterScreen extends BaseScreen {
}
