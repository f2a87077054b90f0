/*
 * Keeps fifty static unlock flags and stores them, one byte each, as one save section. A second
 * section stores the done flag of each entry in Missions.list. Each read must meet exactly what
 * its write produced: 50 flags, and as many mission flags as the list held, in the same list
 * order.
 */
package app.data;

import h.app.game.data.Missions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Achievement unlock flags by id, and (in the extra part of the save) the missions' completion.
 */
public class Achievements {

    private static final boolean[] unlocked = new boolean[50];

    public static void unlock(int id) {
        // An id outside 0..49 throws ArrayIndexOutOfBoundsException; unlocking an id twice changes
        // nothing.
        unlocked[id] = true;
    }

    public static boolean isUnlocked(int id) {
        return unlocked[id];
    }

    /** The unlock flags. */
    public static void write(DataOutputStream out) throws IOException {
        for (boolean b : unlocked) out.writeBoolean(b);
    }

    public static void read(DataInputStream in) throws IOException {
        for (int i = 0; i < unlocked.length; i++) unlocked[i] = in.readBoolean();
    }

    /** The completion flag of each mission, the goals kept beside the achievements. */
    public static void writeExtra(DataOutputStream out) throws IOException {
        for (Missions.Mission m : Missions.list) out.writeBoolean(m.isComplete());
    }

    public static void readExtra(DataInputStream in) throws IOException {
        for (Missions.Mission m : Missions.list) m.done = in.readBoolean();
    }
}
