/*
 * Maps each message key to a fixed English string that get returns unchanged.
 */
package app.data;

/**
 * The game's message texts.
 */
public enum Texts {
    mission_failed("Mission failed."),
    teach2("Open the R&D center to upgrade your plane."),
    teach14("Replay a stage to beat your best score and earn more coins."),
    rating("Enjoying the game? Please rate it!");

    private final String text;

    Texts(String text) {
        this.text = text;
    }

    public String get() {
        return text;
    }
}
