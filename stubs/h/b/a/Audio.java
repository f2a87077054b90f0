// Stand-in for the engine's audio: there is no audio device, so it keeps what it was asked to play.
package h.b.a;

/** Sound and music played by the game. */
public final class Audio {
    private static String lastSound;
    private static String music;

    private Audio() {
    }

    public static void playSound(String file) {
        lastSound = file;
    }

    /** Plays the file as the current music. */
    public static void playMusic(String file) {
        music = file;
    }

    public static String lastSound() {
        return lastSound;
    }

    public static String music() {
        return music;
    }
}
