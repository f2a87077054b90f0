package game.progress;

import h.b.a.Audio;

/**
 * The game's sound: effects, and the current music, started again when a level goes on.
 */
public class LevelReset
{
	private static String music;

	public static void playSound(String file)
	{
		Audio.playSound(file);
	}

	public static void setMusic(String file)
	{
		music = file;
	}

	public static void playMusic()
	{
		if (music != null)
			Audio.playMusic(music);
	}

	/** Starts the current music again, as after a continue. */
	public static void reset()
	{
		playMusic();
	}
}
