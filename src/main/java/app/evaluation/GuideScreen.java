/*
 * A static flag rather than per instance, so its value carries across guide screens until reset.
 */
package app.evaluation;

import h.app.engine.core.BaseScreen;

/**
 * The guide screen; fromEvaluation tells it that the result screen opened it.
 */
public class GuideScreen extends BaseScreen {

    public static boolean fromEvaluation;
}
