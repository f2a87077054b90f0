/*
 * Keeps a mutable list of five missions, types 1 to 5 in order. Each mission's only state is its
 * done flag, which complete() sets and nothing here clears. The list is a plain ArrayList, so
 * callers may add or remove entries.
 */
package h.app.game.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The missions, one of each type 1 to 5; type 5 is completed by a finished endless game.
 */
public class Missions {

    public static List<Mission> list = new ArrayList<>(Arrays.asList(
            new Mission(1), new Mission(2), new Mission(3), new Mission(4), new Mission(5)));

    /** A mission of a type, complete or not. */
    public static class Mission {
        private final int type;
        /** Set by complete(), and by the save when it is loaded. */
        public boolean done;

        public Mission(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void complete() {
            done = true;
        }

        public boolean isComplete() {
            return done;
        }
    }
}
