/*
 * Holds the save's options slot, whose two calls accept a stream yet touch neither it nor any
 * state.
 */
package app.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The options part of the save. No option is kept here (the one option flag is PlayerData's, which
 * SaveManager stores itself), so this part writes and reads nothing.
 */
public class OptionsData {

    public static void write(DataOutputStream out) {
    }

    public static void read(DataInputStream in) {
    }
}
