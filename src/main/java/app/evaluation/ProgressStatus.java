/*
 * Saves store this by ordinal, so constant order must stay fixed.
 */
package app.evaluation;

/**
 * What a finished result unlocks, as GameSession.computeProgress gives it.
 */
public enum ProgressStatus {
    NONE,
    PLANE_UNLOCKED
}
