/*
 * Holds one int of energy as static state. write and read move it as a single 4-byte int, so both
 * must sit at the same place in the save's section order.
 */
package app.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The player's energy, granted by the energy rewards.
 */
public class EnergyData {

    private static int energy;

    public static int getEnergy() {
        return energy;
    }

    public static void setEnergy(int value) {
        energy = value;
    }

    public static void write(DataOutputStream out) throws IOException {
        out.writeInt(energy);
    }

    public static void read(DataInputStream in) throws IOException {
        energy = in.readInt();
    }
}
